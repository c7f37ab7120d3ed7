package eltabex.domain.output;

import eltabex.domain.APyroObject;
import eltabex.domain.quantity.IQuantity;

/**
 * Output of a quantity on all cells, with the flow vectors or not.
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
	
	// fields
	
	private IQuantity d_quantity;
	private final boolean d_flowVector;
}
