package eltabex.domain.geom;

import melvotra.geometry.objs.IGeom;
import melvotra.units.UnitAABox;

/**
 * A box cut out of the solid objects it overlaps.
 */
public class Hole extends FDSObject
{
	public Hole(final String name, final UnitAABox geom)
	{
		super(name);
		d_geom = geom;
	}
	
	public Hole(final String name, final IGeom geom)
	{
		this(name, Obstruction.bounds(geom));
	}
	
	public UnitAABox getGeom()
	{
		return(d_geom);
	}
	
	// fields
	
	private final UnitAABox d_geom;
}
