package eltabex.domain.evac;

import eltabex.domain.geom.FDSObject;

import melvotra.units.UnitAABox;

/**
 * A door people pass from one evacuation mesh to another.
 */
public class Door extends FDSObject
{
	/**
	 * An object known by its name, whose record's parameters are set as
	 * properties.
	 */
	public Door(final String name)
	{
		this(name, null, null);
	}
	
	public Door(final String name, final UnitAABox geom, final Integer ior)
	{
		super(name);
		d_geom = geom;
		d_ior = ior;
	}
	
	public UnitAABox getGeom()
	{
		return(d_geom);
	}
	
	public Integer getOrientation()
	{
		return(d_ior);
	}
	
	// fields
	
	private final UnitAABox d_geom;
	private final Integer d_ior;
}
