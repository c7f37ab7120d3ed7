package eltabex.domain.evac;

import eltabex.domain.geom.FDSObject;

import melvotra.units.UnitAABox;

/**
 * A box no initial person is placed in.
 */
public class Evho extends FDSObject
{
	public Evho(final String name, final UnitAABox geom)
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
