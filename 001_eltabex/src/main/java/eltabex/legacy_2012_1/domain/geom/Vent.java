/*
 * A switchable vent: a surface on an IGeom shape with an int normal, plus a fire spread and
 * open-side conditions. The surface, geometry and normal come from the constructor; the fire
 * spread and OpenProps are only read through getters.
 */
package eltabex.legacy_2012_1.domain.geom;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import eltabex.legacy_2012_1.domain.ExSpec;
import eltabex.legacy_2012_1.domain.TimeBasedValue;
import eltabex.legacy_2012_1.domain.boundcond.surf.Surface;
import eltabex.legacy_2012_1.melvotra.geometry.objs.IGeom;
import eltabex.legacy_2012_1.melvotra.units.UnitDouble;

public class Vent extends AFDSObject
{
	/**
	 * What lies beyond an open vent.
	 */
	public static class OpenProps implements Serializable
	{
		/**
		 * Maps each ExSpec to a Double value and starts as an empty HashMap.
		 */
		public Map<ExSpec, Double> species = new HashMap<ExSpec, Double>();
		public UnitDouble temp;
		public TimeBasedValue<UnitDouble> pressure;
	}
	
	public Vent(final String name, final Surface surf, final IGeom geom, final int normal)
	{
		super(name);
		d_surf = surf;
		d_geom = geom;
		d_normal = normal;
	}
	
	public Surface getSurface()
	{
		return(d_surf);
	}
	
	public IGeom getGeom()
	{
		return(d_geom);
	}
	
	public int getNormal()
	{
		return(d_normal);
	}
	
	public FireSpread getFireSpread()
	{
		return(d_fireSpread);
	}
	
	public OpenProps getOpenProps()
	{
		return(d_openProps);
	}
	
	// fields
	
	private Surface d_surf;
	private IGeom d_geom;
	private int d_normal;
	private FireSpread d_fireSpread;
	private OpenProps d_openProps;
}
