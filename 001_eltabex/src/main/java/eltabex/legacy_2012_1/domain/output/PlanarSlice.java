package eltabex.legacy_2012_1.domain.output;

import eltabex.legacy_2012_1.domain.quantity.IQuantity;
import eltabex.legacy_2012_1.melvotra.units.UnitDouble;

/**
 * A quantity written on the plane of one axis (0 X, 1 Y, 2 Z) at a value.
 */
public class PlanarSlice extends Slice
{
	public PlanarSlice(final int plane, final UnitDouble location, final IQuantity quantity,
		final boolean flowVector)
	{
		super(quantity, flowVector);
		d_plane = plane;
		d_location = location;
	}
	
	public int getPlane()
	{
		return(d_plane);
	}
	
	public UnitDouble getLocation()
	{
		return(d_location);
	}
	
	// fields
	
	private int d_plane;
	private UnitDouble d_location;
}
