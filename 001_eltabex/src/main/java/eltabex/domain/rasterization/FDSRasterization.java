package eltabex.domain.rasterization;

import java.util.Collection;

import eltabex.PyroMod;
import eltabex.domain.Grid;

import melvotra.units.UnitAABox;
import melvotra.units.UnitPoint3D;

/**
 * Fits boxes to the cells of the meshes: each bound moves to the nearest
 * cell face of the mesh that holds the box's centre. A box outside every
 * mesh stays as it is.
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
		double[] c = {(min.x + max.x)/2, (min.y + max.y)/2, (min.z + max.z)/2};
		for(Grid g: d_grids) {
			double[] gmin = {g.getMinPoint().x, g.getMinPoint().y, g.getMinPoint().z};
			double[] gmax = {g.getMaxPoint().x, g.getMaxPoint().y, g.getMaxPoint().z};
			int[] div = {g.getXDivisions(), g.getYDivisions(), g.getZDivisions()};
			boolean inside = true;
			for(int a=0; a < 3; a++) {
				inside &= c[a] >= gmin[a] && c[a] <= gmax[a];
			}
			if(inside) {
				double[] lo = {min.x, min.y, min.z};
				double[] hi = {max.x, max.y, max.z};
				for(int a=0; a < 3; a++) {
					double cell = (gmax[a] - gmin[a]) / div[a];
					lo[a] = gmin[a] + Math.round((lo[a] - gmin[a]) / cell) * cell;
					hi[a] = gmin[a] + Math.round((hi[a] - gmin[a]) / cell) * cell;
				}
				return(new UnitAABox(lo[0], lo[1], lo[2], hi[0], hi[1], hi[2], min.unit));
			}
		}
		return(box);
	}
	
	// fields
	
	private final Collection<Grid> d_grids;
}
