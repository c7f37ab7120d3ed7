package eltabex.domain.evac;

import eltabex.domain.geom.FDSObject;

import melvotra.units.UnitAABox;

/**
 * A stair or incline that changes how fast people walk.
 */
public class Evss extends FDSObject
{
	/**
	 * An object known by its name, whose record's parameters are set as
	 * properties.
	 */
	public Evss(final String name)
	{
		this(name, null);
	}
	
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
