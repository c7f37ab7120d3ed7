package eltabex.domain.output;

import eltabex.domain.APyroObject;

import melvotra.units.UnitDouble;

/**
 * Output of a quantity on a plane across the domain, at a value of one axis (X, Y or Z).
 */
public class Slice extends APyroObject
{
	public Slice(final String quantity, final String axis, final UnitDouble value)
	{
		d_quantity = quantity;
		d_axis = axis;
		d_value = value;
	}
	
	public String getQuantity()
	{
		return(d_quantity);
	}
	
	public String getAxis()
	{
		return(d_axis);
	}
	
	public UnitDouble getValue()
	{
		return(d_value);
	}
	
	// fields
	
	private final String d_quantity;
	private final String d_axis;
	private final UnitDouble d_value;
}
