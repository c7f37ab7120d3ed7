package eltabex.legacy_2012_1.domain;

import java.io.Serializable;
import java.util.List;

/**
 * Where the simulator ran on a cluster.
 */
public class FDSClusterOptions implements Serializable
{
	// fields
	
	public String lastFDSLocation;
	public List<String> hosts;
}
