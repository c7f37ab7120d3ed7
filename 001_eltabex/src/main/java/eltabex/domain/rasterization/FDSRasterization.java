package eltabex.domain.rasterization;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.vecmath.Point3d;
import javax.vecmath.Vector3d;

import eltabex.PyroMod;
import eltabex.domain.Grid;
import eltabex.domain.geom.Obstruction;

import melvotra.geometry.objs.ExtrudedPoly;
import melvotra.geometry.objs.IPolygon;
import melvotra.units.UnitAABox;
import melvotra.units.UnitPoint3D;

/**
 * Fits boxes to the cells of the meshes: each bound moves to the nearest
 * cell face of the mesh that holds the box's centre. A box outside every
 * mesh stays as it is. A drawn shape in a mesh becomes the cells whose
 * centres lie inside it.
 */
public class FDSRasterization
{
	public FDSRasterization(final PyroMod mod, final Collection<Grid> grids)
	{
		d_grids = grids;
	}
	
	public UnitAABox getBox(final UnitAABox box)
	{
		UnitPoint3D min = box.getMin();
		UnitPoint3D max = box.getMax();
		Grid g = getGrid(box);
		if(g != null) {
			double[] gmin = {g.getMinPoint().x, g.getMinPoint().y, g.getMinPoint().z};
			double[] cell = getCell(g);
			double[] lo = {min.x, min.y, min.z};
			double[] hi = {max.x, max.y, max.z};
			for(int a=0; a < 3; a++) {
				lo[a] = gmin[a] + Math.round((lo[a] - gmin[a]) / cell[a]) * cell[a];
				hi[a] = gmin[a] + Math.round((hi[a] - gmin[a]) / cell[a]) * cell[a];
			}
			return(new UnitAABox(lo[0], lo[1], lo[2], hi[0], hi[1], hi[2], min.unit));
		}
		return(box);
	}
	
	/**
	 * The boxes the obstruction is written as: for a drawn shape in a mesh,
	 * the cells inside it, each run of cells along x as one box; else its
	 * box fitted to the cells.
	 */
	public List<UnitAABox> getBoxes(final Obstruction o)
	{
		UnitAABox box = o.getGeom();
		Grid g = getGrid(box);
		ExtrudedPoly shape = o.getShape();
		if(shape == null || g == null) {
			return(Collections.singletonList(getBox(box)));
		}
		double[] gmin = {g.getMinPoint().x, g.getMinPoint().y, g.getMinPoint().z};
		double[] cell = getCell(g);
		double[] bmin = {box.getMin().x, box.getMin().y, box.getMin().z};
		double[] bmax = {box.getMax().x, box.getMax().y, box.getMax().z};
		int[] div = {g.getXDivisions(), g.getYDivisions(), g.getZDivisions()};
		int[] lo = new int[3], hi = new int[3];
		for(int a=0; a < 3; a++) {
			lo[a] = Math.max(0, (int)Math.floor((bmin[a] - gmin[a]) / cell[a]));
			hi[a] = Math.min(div[a], (int)Math.ceil((bmax[a] - gmin[a]) / cell[a]));
		}
		// the polygon's plane is spanned by the axes other than the extrusion's largest
		Vector3d e = shape.getExtrusion();
		int n = Math.abs(e.x) >= Math.abs(e.y) && Math.abs(e.x) >= Math.abs(e.z) ? 0 : Math.abs(e.y) >= Math.abs(e.z) ? 1 : 2;
		List<UnitAABox> boxes = new ArrayList<UnitAABox>();
		for(int k=lo[2]; k < hi[2]; k++) {
			for(int j=lo[1]; j < hi[1]; j++) {
				int start = -1;
				for(int i=lo[0]; i <= hi[0]; i++) {
					boolean in = i < hi[0] && isInside(shape.getPoly(), e, (n + 1) % 3, (n + 2) % 3, new Point3d(gmin[0] + (i + 0.5) * cell[0],
						gmin[1] + (j + 0.5) * cell[1], gmin[2] + (k + 0.5) * cell[2]));
					if(in && start < 0) {
						start = i;
					}
					else if(!in && start >= 0) {
						boxes.add(new UnitAABox(gmin[0] + start * cell[0], gmin[1] + j * cell[1], gmin[2] + k * cell[2],
							gmin[0] + i * cell[0], gmin[1] + (j + 1) * cell[1], gmin[2] + (k + 1) * cell[2], box.getMin().unit));
						start = -1;
					}
				}
			}
		}
		return(boxes);
	}
	
	/**
	 * Whether the point lies between the polygon and its extrusion e and,
	 * moved along e onto the polygon, inside it, seen along the axes u and v.
	 */
	private static boolean isInside(final IPolygon poly, final Vector3d e, final int u, final int v, final Point3d p)
	{
		Vector3d d = new Vector3d();
		d.sub(p, poly.getVert(0));
		double t = d.dot(e) / e.dot(e);
		if(!(t >= 0 && t <= 1)) {
			return(false);
		}
		double[] q = new double[3], va = new double[3], vb = new double[3];
		Point3d onBase = new Point3d();
		onBase.scaleAdd(-t, e, p);
		onBase.get(q);
		boolean inside = false;
		for(int a=0, b=poly.getNumVerts() - 1; a < poly.getNumVerts(); b=a++) {
			poly.getVert(a).get(va);
			poly.getVert(b).get(vb);
			if((va[v] > q[v]) != (vb[v] > q[v]) && q[u] < va[u] + (vb[u] - va[u]) * (q[v] - va[v]) / (vb[v] - va[v])) {
				inside = !inside;
			}
		}
		return(inside);
	}
	
	/**
	 * The mesh that holds the box's centre, or null.
	 */
	private Grid getGrid(final UnitAABox box)
	{
		UnitPoint3D min = box.getMin();
		UnitPoint3D max = box.getMax();
		double[] c = {(min.x + max.x)/2, (min.y + max.y)/2, (min.z + max.z)/2};
		for(Grid g: d_grids) {
			double[] gmin = {g.getMinPoint().x, g.getMinPoint().y, g.getMinPoint().z};
			double[] gmax = {g.getMaxPoint().x, g.getMaxPoint().y, g.getMaxPoint().z};
			boolean inside = true;
			for(int a=0; a < 3; a++) {
				inside &= c[a] >= gmin[a] && c[a] <= gmax[a];
			}
			if(inside) {
				return(g);
			}
		}
		return(null);
	}
	
	private static double[] getCell(final Grid g)
	{
		return(new double[] {(g.getMaxPoint().x - g.getMinPoint().x) / g.getXDivisions(),
			(g.getMaxPoint().y - g.getMinPoint().y) / g.getYDivisions(),
			(g.getMaxPoint().z - g.getMinPoint().z) / g.getZDivisions()});
	}
	
	// fields
	
	private final Collection<Grid> d_grids;
}
