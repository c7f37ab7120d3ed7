/*
 * Extends Slice with a mesh and an int face of that mesh. The quantity and flow-vector flag go to
 * Slice, while the grid and face are kept here.
 */
package eltabex.legacy_2012_1.domain.output;

import eltabex.legacy_2012_1.domain.Grid;
import eltabex.legacy_2012_1.domain.quantity.IQuantity;

/**
 * A quantity written on a face of a mesh.
 */
public class GridBoundarySlice extends Slice
{
	public GridBoundarySlice(final Grid grid, final int gridFace, final IQuantity quantity,
		final boolean flowVector)
	{
		super(quantity, flowVector);
		d_grid = grid;
		d_gridFace = gridFace;
	}
	
	public Grid getGrid()
	{
		return(d_grid);
	}
	
	public int getGridFace()
	{
		return(d_gridFace);
	}
	
	// fields
	
	private Grid d_grid;
	private int d_gridFace;
}
