package eltabex.legacy_2012_1.domain;

import java.io.Serializable;

/**
 * How the simulator was last run on the model.
 */
public class FDSRun implements Serializable
{
	public enum Mode
	{
		SINGLE, PARALLEL, CLUSTER
	}
	
	// fields
	
	public Mode mode;
	public String fdsFilepath;
}
