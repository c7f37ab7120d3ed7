package eltabex.domain.output;

import eltabex.domain.NamedPyroObject;

import melvotra.units.UnitPoint3D;

/**
 * Output of the profile of a quantity into a solid at a point.
 */
public class Prof extends NamedPyroObject
{
	public Prof(final String name, final String quantity, final UnitPoint3D loc, final Integer ior)
	{
		super(name);
		d_quantity = quantity;
		d_loc = loc;
		d_ior = ior;
	}
	
	public String getQuantity()
	{
		return(d_quantity);
	}
	
	public UnitPoint3D getLocation()
	{
		return(d_loc);
	}
	
	public Integer getOrientation()
	{
		return(d_ior);
	}
	
	// fields
	
	private final String d_quantity;
	private final UnitPoint3D d_loc;
	private final Integer d_ior;
}
