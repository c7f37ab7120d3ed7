package eltabex.domain.evac;

import eltabex.domain.geom.FDSObject;

import melvotra.units.UnitAABox;

/**
 * A stair or incline that changes how fast people walk.
 */
public class Evss extends FDSObject
{
	public Evss(final String name, final UnitAABox geom)
	{
		super(name);
		d_geom = geom;
	}
	
	public UnitAABox getGeom()
	{
		return(d_geom);
	}
	
	// fields
	
	private final UnitAABox d_geom;
}
