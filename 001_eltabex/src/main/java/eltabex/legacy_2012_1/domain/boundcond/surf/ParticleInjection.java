/*
 * Holds a particle type, its time-based mass flux, a particle count per cell and an insertion
 * interval. The particle and the mass flux are private with getters, and the count and interval
 * are public fields.
 */
package eltabex.legacy_2012_1.domain.boundcond.surf;

import java.io.Serializable;

import eltabex.legacy_2012_1.domain.TimeBasedValue;
import eltabex.legacy_2012_1.domain.particle.Particle;
import eltabex.legacy_2012_1.melvotra.units.UnitDouble;

/**
 * The particles a surface gives off.
 */
public class ParticleInjection implements Serializable
{
	public Particle getParticle()
	{
		return(d_particle);
	}
	
	public TimeBasedValue<UnitDouble> getMassFlux()
	{
		return(d_massFlux);
	}
	
	// fields
	
	private Particle d_particle;
	private TimeBasedValue<UnitDouble> d_massFlux;
	public int d_numPartsPerCell;
	public UnitDouble d_dtInsert;
}
