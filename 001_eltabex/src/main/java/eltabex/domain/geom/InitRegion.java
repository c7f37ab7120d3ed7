/*
 * A box region of gas with its own starting temperature. The second constructor takes an
 * AABoxGeom, converts it to unit bounds and leaves the temperature null.
 */
package eltabex.domain.geom;

import melvotra.geometry.objs.AABoxGeom;
import melvotra.units.UnitAABox;

import melvotra.units.UnitDouble;

/**
 * A box whose gas starts at its own temperature.
 */
public class InitRegion extends FDSObject
{
	public InitRegion(final String name, final UnitAABox geom, final UnitDouble temp)
	{
		super(name);
		d_geom = geom;
		d_temp = temp;
	}
	
	public InitRegion(final String name, final AABoxGeom geom)
	{
		// Obstruction.bounds collects the box's min and max corners and builds the UnitAABox in
		// Geometry.LU.
		this(name, Obstruction.bounds(geom), null);
	}
	
	public UnitAABox getGeom()
	{
		return(d_geom);
	}
	
	public UnitDouble getTemperature()
	{
		return(d_temp);
	}
	
	// fields
	
	private final UnitAABox d_geom;
	private final UnitDouble d_temp;
}
