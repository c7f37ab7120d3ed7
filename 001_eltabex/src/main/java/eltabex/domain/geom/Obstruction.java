package eltabex.domain.geom;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.vecmath.Point3d;

import eltabex.domain.IPyroObject;
import eltabex.domain.boundcond.surf.Surface;
import eltabex.domain.dependencies.DLink;
import eltabex.domain.dependencies.Dependency;
import eltabex.domain.dependencies.IDependent;
import eltabex.geom.Geometry;

import melvotra.geometry.AABox;
import melvotra.geometry.Util3D;
import melvotra.geometry.objs.ExtrudedPoly;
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
	
	/**
	 * An obstruction of a drawn shape, as solid as the box that bounds it;
	 * it has the default surface.
	 */
	public Obstruction(final String name, final ExtrudedPoly shape)
	{
		this(name, bounds(shape), new Surface[0]);
		d_shape = shape;
	}
	
	private static UnitAABox bounds(final ExtrudedPoly shape)
	{
		AABox box = new AABox();
		for(int a=0; a < shape.getPoly().getNumVerts(); a++) {
			Point3d p = shape.getPoly().getVert(a);
			box.add(new Point3d[] {p, Util3D.add(p, shape.getExtrusion())});
		}
		Point3d min = box.getMin(), max = box.getMax();
		return(new UnitAABox(min.x, min.y, min.z, max.x, max.y, max.z, Geometry.LU));
	}
	
	/**
	 * The drawn shape, or null for a box.
	 */
	public ExtrudedPoly getShape()
	{
		return(d_shape);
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
	private ExtrudedPoly d_shape;
}
