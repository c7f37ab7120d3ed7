package eltabex.domain.geom;

import java.util.Collection;
import java.util.Collections;

import eltabex.domain.IPyroObject;
import eltabex.domain.boundcond.surf.Surface;
import eltabex.domain.dependencies.DLink;
import eltabex.domain.dependencies.Dependency;
import eltabex.domain.dependencies.IDependent;

import melvotra.units.UnitAABox;

/**
 * A flat patch that gives part of a solid face its own surface.
 */
public class Vent extends FDSObject implements IDependent
{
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
		return(Collections.singletonList(new Dependency(this, d_surf, DLink.WEAK)));
	}
	
	@Override
	public Runnable taskReplaceDep(final IPyroObject old, final IPyroObject replacement)
	{
		return(() -> {
			if(d_surf == old) {
				d_surf = (Surface)replacement;
			}
		});
	}
	
	// fields
	
	private final UnitAABox d_geom;
	private Surface d_surf;
}
