/*
 * An FDSObject that places a given particle type inside a given geometry. Both are fixed at
 * construction and only read afterwards.
 */
package eltabex.legacy_2012_1.domain.geom;

import eltabex.legacy_2012_1.domain.particle.Particle;
import eltabex.legacy_2012_1.melvotra.geometry.objs.IGeom;

public class PartCloud extends FDSObject
{
	public PartCloud(final String name, final Particle particle, final IGeom geom)
	{
		super(name);
		d_particle = particle;
		d_geom = geom;
	}
	
	public Particle getParticle()
	{
		return(d_particle);
	}
	
	public IGeom getGeom()
	{
		return(d_geom);
	}
	
	// fields
	
	private Particle d_particle;
	private IGeom d_geom;
}
