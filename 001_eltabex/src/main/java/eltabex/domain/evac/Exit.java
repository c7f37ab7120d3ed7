package eltabex.domain.evac;

import eltabex.domain.geom.FDSObject;

import melvotra.units.UnitAABox;

/**
 * A place where evacuating people leave the model.
 */
public class Exit extends FDSObject
{
	/**
	 * An object known by its name, whose record's parameters are set as
	 * properties.
	 */
	public Exit(final String name)
	{
		this(name, null, null);
	}
	
	public Exit(final String name, final UnitAABox geom, final Integer ior)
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
