package eltabex.domain.output;

import eltabex.domain.quantity.IQuantity;
import melvotra.units.UnitDouble;

/**
 * Output of a quantity on a plane across the domain, at a value of one axis
 * (0 X, 1 Y, 2 Z).
 */
public class PlanarSlice extends Slice
{
	public PlanarSlice(final int plane, final UnitDouble value, final IQuantity quantity, final boolean flowVector)
	{
		super(quantity, flowVector);
		d_plane = plane;
		d_value = value;
	}
	
	public String getAxis()
	{
		return("XYZ".substring(d_plane, d_plane + 1));
	}
	
	public UnitDouble getValue()
	{
		return(d_value);
	}
	
	// fields
	
	private UnitDouble d_value;
	private final int d_plane;
}
