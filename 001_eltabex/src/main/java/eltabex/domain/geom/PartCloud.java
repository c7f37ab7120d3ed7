/*
 * A box into which particles of one type are inserted, following an IInsertion strategy.
 * InsertOnce carries a mass per volume. InsertPeriodically carries a time step, dt, and a mass per
 * time. The particle field is not final, while the geometry and the insertion are fixed at
 * construction.
 */
package eltabex.domain.geom;

import java.io.Serializable;

import eltabex.domain.particle.Particle;

import melvotra.geometry.objs.AABoxGeom;
import melvotra.units.UnitDouble;

/**
 * A box that particles are put into, once or periodically.
 */
public class PartCloud extends FDSObject
{
	/**
	 * This marker interface declares no methods. It exists so that both insertion modes share one
	 * Serializable type that the cloud can hold.
	 */
	public interface IInsertion extends Serializable
	{
	}
	
	public static class InsertOnce implements IInsertion
	{
		public InsertOnce(final UnitDouble massPerVolume)
		{
			this.massPerVolume = massPerVolume;
		}
		
		public final UnitDouble massPerVolume;
	}
	
	public static class InsertPeriodically implements IInsertion
	{
		public InsertPeriodically(final UnitDouble dt, final UnitDouble massPerTime)
		{
			this.dt = dt;
			this.massPerTime = massPerTime;
		}
		
		public final UnitDouble dt;
		public final UnitDouble massPerTime;
	}
	
	public PartCloud(final String name, final Particle part, final AABoxGeom geom)
	{
		// The particle comes before the geometry here but after it in the four-argument
		// constructor. The insertion passed on is null, so getInsertion returns null for clouds
		// made this way.
		this(name, geom, part, null);
	}
	
	public PartCloud(final String name, final AABoxGeom geom, final Particle part,
		final IInsertion insertion)
	{
		super(name);
		d_geom = geom;
		d_particle = part;
		d_insertion = insertion;
	}
	
	public AABoxGeom getGeom()
	{
		return(d_geom);
	}
	
	public Particle getParticle()
	{
		return(d_particle);
	}
	
	public IInsertion getInsertion()
	{
		return(d_insertion);
	}
	
	// fields
	
	private final AABoxGeom d_geom;
	private Particle d_particle;
	private final IInsertion d_insertion;
}
