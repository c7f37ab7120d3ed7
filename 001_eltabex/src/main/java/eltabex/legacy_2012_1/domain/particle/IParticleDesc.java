package eltabex.legacy_2012_1.domain.particle;

import java.io.Serializable;

import eltabex.legacy_2012_1.melvotra.units.UnitDouble;

/**
 * What kind of particle a particle type is, with that kind's settings.
 */
public interface IParticleDesc extends Serializable
{
	/**
	 * How the particles are written for display.
	 */
	public static class Output implements Serializable
	{
		public UnitDouble d_age;
		public int d_samplingFactor = 1;
	}
	
	public Output getOutput();
}
