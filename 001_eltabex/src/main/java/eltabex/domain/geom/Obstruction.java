package eltabex.domain.geom;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import eltabex.domain.IPyroObject;
import eltabex.domain.boundcond.surf.Surface;
import eltabex.domain.dependencies.DLink;
import eltabex.domain.dependencies.Dependency;
import eltabex.domain.dependencies.IDependent;

import melvotra.units.UnitAABox;

/**
 * A solid box whose faces take their surfaces from its surface array.
 */
public class Obstruction extends FDSObject implements IObstruction, IDependent
{
	public Obstruction(final String name, final UnitAABox geom, final Surface[] surfs)
	{
		super(name);
		d_geom = geom;
		d_surfs = surfs;
	}
	
	public UnitAABox getGeom()
	{
		return(d_geom);
	}
	
	@Override
	public Surface[] getSurfaces()
	{
		return(d_surfs.clone());
	}
	
	@Override
	public void setSurfaces(final Surface[] surfs)
	{
		d_surfs = surfs.clone();
	}
	
	@Override
	public Collection<Dependency> getDependencies()
	{
		List<Dependency> deps = new ArrayList<Dependency>();
		for(Surface surf: d_surfs) {
			deps.add(new Dependency(this, surf, DLink.WEAK));
		}
		return(deps);
	}
	
	@Override
	public Runnable taskReplaceDep(final IPyroObject old, final IPyroObject replacement)
	{
		return(() -> {
			for(int a=0; a < d_surfs.length; a++) {
				if(d_surfs[a] == old) {
					d_surfs[a] = (Surface)replacement;
				}
			}
		});
	}
	
	// fields
	
	private final UnitAABox d_geom;
	private Surface[] d_surfs;
}
