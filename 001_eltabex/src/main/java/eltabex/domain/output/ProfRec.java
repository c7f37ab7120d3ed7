package eltabex.domain.output;

import eltabex.domain.NamedPyroObject;
import eltabex.domain.quantity.IQuantity;

import melvotra.units.UnitPoint3D;

/**
 * Output of the profile of a quantity into a solid at a point.
 */
public class ProfRec extends NamedPyroObject
{
	public ProfRec(final String name, final int ior, final IQuantity quantity, final UnitPoint3D loc)
	{
		super(name);
		d_quantity = quantity;
		d_loc = loc;
		d_ior = ior;
	}
	
	public IQuantity getQuantity()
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
	
	private final IQuantity d_quantity;
	private final UnitPoint3D d_loc;
	private final Integer d_ior;
}
