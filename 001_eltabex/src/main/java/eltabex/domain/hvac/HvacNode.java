package eltabex.domain.hvac;

import eltabex.domain.IPyroGeomSrc;
import eltabex.domain.geom.FDSObject;

import melvotra.units.UnitPoint3D;

/**
 * A node of the HVAC network at a point.
 */
public class HvacNode extends FDSObject implements IPyroGeomSrc
{
	public HvacNode(final String name, final UnitPoint3D loc)
	{
		super(name);
		d_loc = loc;
	}
	
	@Override
	public UnitPoint3D getLocation()
	{
		return(d_loc);
	}
	
	// fields
	
	private final UnitPoint3D d_loc;
}
