package eltabex.domain.hvac;

import eltabex.domain.NamedPyroObject;

import melvotra.units.UnitPoint3D;

/**
 * A node of the HVAC network at a point.
 */
public class HvacNode extends NamedPyroObject
{
	public HvacNode(final String name, final UnitPoint3D loc)
	{
		super(name);
		d_loc = loc;
	}
	
	public UnitPoint3D getLocation()
	{
		return(d_loc);
	}
	
	// fields
	
	private final UnitPoint3D d_loc;
}
