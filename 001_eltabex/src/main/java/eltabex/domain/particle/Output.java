package eltabex.domain.particle;

import java.io.Serializable;

/**
 * How a particle class is written to the results: every n-th particle is
 * sampled.
 */
public class Output implements Serializable
{
	public Output(final int samplingFactor)
	{
		d_samplingFactor = samplingFactor;
	}
	
	public int getSamplingFactor()
	{
		return(d_samplingFactor);
	}
	
	// fields
	
	private final int d_samplingFactor;
}
