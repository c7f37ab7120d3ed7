/*
 * A named profile record holding an int ior, a quantity and a point. All three are fixed by the
 * constructor and read through getters. The ior value is stored as given, with no range check.
 */
package eltabex.legacy_2012_1.domain.output;

import eltabex.legacy_2012_1.domain.NamedPyroObject;
import eltabex.legacy_2012_1.domain.quantity.IQuantity;
import eltabex.legacy_2012_1.melvotra.units.UnitPoint3D;

/**
 * A profile of a quantity into a solid at a point.
 */
public class ProfRec extends NamedPyroObject
{
	public ProfRec(final String name, final int ior, final IQuantity quantity, final UnitPoint3D point)
	{
		super(name);
		d_ior = ior;
		d_quantity = quantity;
		d_point = point;
	}
	
	public int getIOR()
	{
		return(d_ior);
	}
	
	public IQuantity getQuantity()
	{
		return(d_quantity);
	}
	
	public UnitPoint3D getPoint()
	{
		return(d_point);
	}
	
	// fields
	
	private int d_ior;
	private IQuantity d_quantity;
	private UnitPoint3D d_point;
}
