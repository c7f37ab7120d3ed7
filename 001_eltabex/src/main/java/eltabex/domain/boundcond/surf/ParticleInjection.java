/*
 * Holds the particles a surface gives off: the particle type, a count per cell, a time-based mass
 * flux and an insertion interval. Unlike the other three fields, the particle reference is not
 * final.
 */
package eltabex.domain.boundcond.surf;

import java.io.Serializable;

import eltabex.domain.TimeBasedValue;
import eltabex.domain.particle.Particle;
import melvotra.units.UnitDouble;

/**
 * The particles a surface gives off.
 */
public class ParticleInjection implements Serializable
{
	public ParticleInjection(final Particle particle, final int numPartsPerCell,
		final TimeBasedValue<UnitDouble> massFlux, final UnitDouble dtInsert)
	{
		d_particle = particle;
		d_numPartsPerCell = numPartsPerCell;
		d_massFlux = massFlux;
		d_dtInsert = dtInsert;
	}
	
	// fields
	
	private Particle d_particle;
	private final int d_numPartsPerCell;
	private final TimeBasedValue<UnitDouble> d_massFlux;
	private final UnitDouble d_dtInsert;
}
