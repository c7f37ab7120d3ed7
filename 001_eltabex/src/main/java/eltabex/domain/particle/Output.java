package eltabex.domain.particle;

import java.io.Serializable;

import melvotra.units.UnitDouble;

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
	
	/**
	 * Particles older than age are written no more.
	 */
	public Output(final UnitDouble age, final int samplingFactor)
	{
		this(samplingFactor);
		d_age = age;
	}
	
	public int getSamplingFactor()
	{
		return(d_samplingFactor);
	}
	
	// fields
	
	private final int d_samplingFactor;
	private UnitDouble d_age;
}
