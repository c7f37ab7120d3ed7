/*
 * Pairs a quantity with a list of contour values and a velocity sign. Only the quantity is set at
 * construction. The contour list starts empty, and getContours returns the list itself for
 * editing.
 */
package eltabex.legacy_2012_1.domain.output;

import java.util.ArrayList;
import java.util.List;

import eltabex.legacy_2012_1.domain.APyroObject;
import eltabex.legacy_2012_1.domain.quantity.IQuantity;
import eltabex.legacy_2012_1.domain.quantity.VelocitySign;
import eltabex.legacy_2012_1.melvotra.units.UnitDouble;

/**
 * The surfaces where a quantity takes the given values.
 */
public class Isosurface extends APyroObject
{
	public Isosurface(final IQuantity quantity)
	{
		d_quantity = quantity;
	}
	
	public IQuantity getQuantity()
	{
		return(d_quantity);
	}
	
	public List<UnitDouble> getContours()
	{
		return(d_contours);
	}
	
	public VelocitySign getVelocitySign()
	{
		return(d_velSign);
	}
	
	// fields
	
	private IQuantity d_quantity;
	private List<UnitDouble> d_contours = new ArrayList<UnitDouble>();
	private VelocitySign d_velSign;
}
