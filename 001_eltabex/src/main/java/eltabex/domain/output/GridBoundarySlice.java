package eltabex.domain.output;

import eltabex.domain.Grid;
import eltabex.domain.quantity.IQuantity;

/**
 * Output of a quantity on a face of a mesh.
 */
public class GridBoundarySlice extends Slice
{
	public GridBoundarySlice(final Grid grid, final int gridFace, final IQuantity quantity, final boolean flowVector)
	{
		super(quantity, flowVector);
		d_grid = grid;
		d_gridFace = gridFace;
	}
	
	// fields
	
	private final Grid d_grid;
	private final int d_gridFace;
}
