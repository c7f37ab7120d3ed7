/*
 * Base of the slice outputs: a quantity plus a flag for writing flow vectors, both fixed at
 * construction. GridBoundarySlice and PlanarSlice add where the slice lies.
 */
package eltabex.legacy_2012_1.domain.output;

import eltabex.legacy_2012_1.domain.APyroObject;
import eltabex.legacy_2012_1.domain.quantity.IQuantity;

/**
 * A quantity written on all cells.
 */
public class Slice extends APyroObject
{
	public Slice(final IQuantity quantity, final boolean flowVector)
	{
		d_quantity = quantity;
		d_flowVector = flowVector;
	}
	
	public IQuantity getQuantity()
	{
		return(d_quantity);
	}
	
	public boolean includeFlowVector()
	{
		return(d_flowVector);
	}
	
	// fields
	
	private IQuantity d_quantity;
	private boolean d_flowVector;
}
