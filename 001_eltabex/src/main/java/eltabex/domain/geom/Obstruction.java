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
import melvotra.geometry.objs.AABoxGeom;
import melvotra.geometry.objs.AARectangle;
import melvotra.geometry.objs.ExtrudedPoly;
import melvotra.geometry.objs.IGeom;
import melvotra.units.UnitAABox;
import melvotra.units.UnitDouble;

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
	
	/**
	 * An obstruction of the box that bounds the geometry; a drawn shape is
	 * kept as such.
	 */
	public Obstruction(final String name, final IGeom geom, final Surface[] surfs)
	{
		this(name, bounds(geom), surfs);
		d_shape = geom instanceof ExtrudedPoly ? (ExtrudedPoly)geom : null;
	}
	
	public void setBulkDensity(final UnitDouble bulkDensity)
	{
		d_bulkDensity = bulkDensity;
	}
	
	/**
	 * Sets the option bits given, or clears them.
	 */
	public void setOptions(final int options, final boolean set)
	{
		d_options = set ? d_options | options : d_options & ~options;
	}
	
	/**
	 * The box that bounds a box, a rectangle or a drawn shape.
	 */
	static UnitAABox bounds(final IGeom geom)
	{
		if(geom instanceof ExtrudedPoly) {
			return(bounds((ExtrudedPoly)geom));
		}
		AABox box = new AABox();
		if(geom instanceof AABoxGeom) {
			box.add(new Point3d[] {((AABoxGeom)geom).min, ((AABoxGeom)geom).max});
		}
		else {
			((AARectangle)geom).getBoundingBox(box);
		}
		Point3d min = box.getMin(), max = box.getMax();
		return(new UnitAABox(min.x, min.y, min.z, max.x, max.y, max.z, Geometry.LU));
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
	private UnitDouble d_bulkDensity;
	private int d_options;
}
