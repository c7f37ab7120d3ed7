package eltabex.domain.evac;

import eltabex.domain.geom.FDSObject;

import melvotra.units.UnitAABox;

/**
 * A box no initial person is placed in.
 */
public class Evho extends FDSObject
{
	/**
	 * An object known by its name, whose record's parameters are set as
	 * properties.
	 */
	public Evho(final String name)
	{
		this(name, null);
	}
	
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
