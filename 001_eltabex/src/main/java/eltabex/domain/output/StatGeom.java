package eltabex.domain.output;

import eltabex.domain.Grid;
import melvotra.geometry.objs.IGeom;

/**
 * The regions a statistic may cover.
 */
public class StatGeom
{
	/**
	 * The region of a whole mesh.
	 */
	public static class GridGeom implements IGeom
	{
		public GridGeom(final Grid grid)
		{
			this.grid = grid;
		}
		
		public Grid grid;
	}
}
