/*
 * A vent is an FDSObject with an axis-aligned box and a surface, and it may also carry its
 * placement (VentGeom) and what lies beyond it when open (OpenProps). The constructor that takes a
 * VentGeom derives the box from the rectangle through Obstruction.bounds and then keeps the
 * geometry as well. The surface is the only dependency the vent reports. taskReplaceDep hands back
 * a task that swaps the surface later, and only if the surface is still the replaced object at
 * that time.
 */
package eltabex.domain.geom;

import java.io.Serializable;
import java.util.Collection;
import java.util.Collections;

import eltabex.domain.IPyroObject;
import eltabex.domain.TimeBasedValue;
import eltabex.domain.boundcond.surf.Surface;
import eltabex.domain.dependencies.DLink;
import eltabex.domain.dependencies.Dependency;
import eltabex.domain.dependencies.IDependent;

import melvotra.geometry.objs.AARectangle;
import melvotra.units.UnitAABox;
import melvotra.units.UnitDouble;

/**
 * A flat patch that gives part of a solid face its own surface.
 */
public class Vent extends FDSObject implements IDependent
{
	/**
	 * Where a vent lies: its rectangle, the side it faces, and the fire that
	 * spreads over it.
	 */
	public static class VentGeom implements Serializable
	{
		public VentGeom(final AARectangle rect, final int normal, final FireSpread fireSpread,
			final TexOrigin texOrigin)
		{
			d_rect = rect;
			d_normal = normal;
			d_fireSpread = fireSpread;
			d_texOrigin = texOrigin;
		}
		
		private final AARectangle d_rect;
		private final int d_normal;
		private final FireSpread d_fireSpread;
		private final TexOrigin d_texOrigin;
	}
	
	/**
	 * What lies beyond an open vent.
	 */
	public static class OpenProps implements Serializable
	{
		public OpenProps(final UnitDouble temp, final TimeBasedValue<UnitDouble> pressure)
		{
			d_temp = temp;
			d_pressure = pressure;
		}
		
		private final UnitDouble d_temp;
		private final TimeBasedValue<UnitDouble> d_pressure;
	}
	
	public Vent(final String name, final Surface surf, final VentGeom geom)
	{
		// The box comes from the rectangle. With the other constructor, d_ventGeom stays null.
		this(name, Obstruction.bounds(geom.d_rect), surf);
		d_ventGeom = geom;
	}
	
	public Vent(final String name, final UnitAABox geom, final Surface surf)
	{
		super(name);
		d_geom = geom;
		d_surf = surf;
	}
	
	public UnitAABox getGeom()
	{
		return(d_geom);
	}
	
	public void setOpenProps(final OpenProps props)
	{
		d_openProps = props;
	}
	
	public Surface getSurface()
	{
		return(d_surf);
	}
	
	public void setSurface(final Surface surf)
	{
		d_surf = surf;
	}
	
	@Override
	public Collection<Dependency> getDependencies()
	{
		// A new one-element list is built on each call, holding the link to the surface alone. If
		// the surface is null, the dependency is built with null.
		return(Collections.singletonList(new Dependency(this, d_surf, DLink.WEAK)));
	}
	
	@Override
	public Runnable taskReplaceDep(final IPyroObject old, final IPyroObject replacement)
	{
		return(() -> {
			// This is an identity check made when the task runs rather than when it is created. A
			// surface set by setSurface in between is therefore not overwritten.
			if(d_surf == old) {
				d_surf = (Surface)replacement;
			}
		});
	}
	
	// fields
	
	private final UnitAABox d_geom;
	private Surface d_surf;
	private VentGeom d_ventGeom;
	private OpenProps d_openProps;
}
