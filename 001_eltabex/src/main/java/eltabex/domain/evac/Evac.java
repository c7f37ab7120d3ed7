package eltabex.domain.evac;

import eltabex.domain.geom.FDSObject;

import melvotra.units.UnitAABox;

/**
 * A box people are placed in at the start.
 */
public class Evac extends FDSObject
{
	/**
	 * An object known by its name, whose record's parameters are set as
	 * properties.
	 */
	public Evac(final String name, final Pers pers)
	{
		this(name, null, null, pers);
	}
	
	public Evac(final String name, final UnitAABox geom, final Integer number, final Pers pers)
	{
		super(name);
		d_geom = geom;
		d_number = number;
		d_pers = pers;
	}
	
	public UnitAABox getGeom()
	{
		return(d_geom);
	}
	
	public Integer getNumber()
	{
		return(d_number);
	}
	
	public Pers getPers()
	{
		return(d_pers);
	}
	
	// fields
	
	private final UnitAABox d_geom;
	private final Integer d_number;
	private final Pers d_pers;
}
