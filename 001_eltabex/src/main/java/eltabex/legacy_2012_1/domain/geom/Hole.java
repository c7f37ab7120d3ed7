/*
 * A switchable geometry object wrapping an IGeom shape that is fixed at construction.
 */
package eltabex.legacy_2012_1.domain.geom;

import eltabex.legacy_2012_1.melvotra.geometry.objs.IGeom;

public class Hole extends AFDSObject
{
	public Hole(final String name, final IGeom geom)
	{
		super(name);
		d_geom = geom;
	}
	
	public IGeom getGeom()
	{
		return(d_geom);
	}
	
	// fields
	
	private IGeom d_geom;
}
