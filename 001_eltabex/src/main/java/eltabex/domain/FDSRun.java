package eltabex.domain;

import java.io.Serializable;

/**
 * How the simulator was last run on the model, and on which input file.
 */
public class FDSRun implements Serializable
{
	public enum Mode
	{
		SINGLE, PARALLEL, CLUSTER
	}
	
	public FDSRun(final Mode mode, final String fdsFilepath)
	{
		this.mode = mode;
		this.fdsFilepath = fdsFilepath;
	}
	
	public final Mode mode;
	public final String fdsFilepath;
}
