/*
 * Isosurface output: a quantity, the values at which its surfaces are drawn, and an optional
 * velocity sign that is null until set.
 */
package eltabex.domain.output;

import java.util.List;

import eltabex.domain.APyroObject;
import eltabex.domain.quantity.IQuantity;
import eltabex.domain.quantity.VelocitySign;
import melvotra.units.UnitDouble;

/**
 * Output of the surfaces where a quantity takes given values.
 */
public class Isosurface extends APyroObject
{
	public Isosurface(final IQuantity quantity, final List<UnitDouble> values)
	{
		d_quantity = quantity;
		// The list is kept as given, so any later change the caller makes to it shows through
		// getValues.
		d_values = values;
	}
	
	public IQuantity getQuantity()
	{
		return(d_quantity);
	}
	
	public List<UnitDouble> getValues()
	{
		return(d_values);
	}
	
	public void setVelocitySign(final VelocitySign velSign)
	{
		d_velSign = velSign;
	}
	
	// fields
	
	private final IQuantity d_quantity;
	private final List<UnitDouble> d_values;
	private VelocitySign d_velSign;
}
