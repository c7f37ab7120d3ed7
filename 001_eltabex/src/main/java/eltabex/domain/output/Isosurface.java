package eltabex.domain.output;

import java.util.List;

import eltabex.domain.APyroObject;

/**
 * Output of the surfaces where a quantity takes given values.
 */
public class Isosurface extends APyroObject
{
	public Isosurface(final String quantity, final List<Double> values)
	{
		d_quantity = quantity;
		d_values = values;
	}
	
	public String getQuantity()
	{
		return(d_quantity);
	}
	
	public List<Double> getValues()
	{
		return(d_values);
	}
	
	// fields
	
	private final String d_quantity;
	private final List<Double> d_values;
}
