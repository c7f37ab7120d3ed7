package eltabex.domain;

import java.io.Serializable;
import java.util.List;

/**
 * Where the simulator last ran on a cluster, and on which hosts.
 */
public class FDSClusterOptions implements Serializable
{
	public FDSClusterOptions(final String lastFDSLocation, final List<String> hosts)
	{
		this.lastFDSLocation = lastFDSLocation;
		this.hosts = hosts;
	}
	
	public final String lastFDSLocation;
	public final List<String> hosts;
}
