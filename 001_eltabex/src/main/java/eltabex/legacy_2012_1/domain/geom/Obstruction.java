/*
 * A switchable solid shape holding its IGeom, an array of surfaces, a bulk density and an int of
 * set options. The constructor stores the surfs array reference it is given.
 */
package eltabex.legacy_2012_1.domain.geom;

import eltabex.legacy_2012_1.domain.boundcond.surf.Surface;
import eltabex.legacy_2012_1.melvotra.geometry.objs.IGeom;
import eltabex.legacy_2012_1.melvotra.units.UnitDouble;

public class Obstruction extends AFDSObject
{
	public Obstruction(final String name, final IGeom geom, final Surface[] surfs)
	{
		super(name);
		d_geom = geom;
		d_surfs = surfs;
	}
	
	public IGeom getGeom()
	{
		return(d_geom);
	}
	
	public Surface[] getSurfaces()
	{
		return(d_surfs);
	}
	
	public UnitDouble getBulkDensity()
	{
		return(d_bulkDensity);
	}
	
	public int getSetOptions()
	{
		return(d_setOptions);
	}
	
	// fields
	
	private IGeom d_geom;
	private Surface[] d_surfs;
	private UnitDouble d_bulkDensity;
	/**
	 * Public, unlike the other fields, so it can be written directly as well as read through
	 * getSetOptions.
	 */
	public int d_setOptions;
}
