package eltabex.domain.devices;

import eltabex.domain.geom.FDSObject;

import melvotra.units.UnitPoint3D;

/**
 * A device measuring a quantity at a point.
 */
public class ADevice extends FDSObject implements IDevice<String, UnitPoint3D>
{
	public ADevice(final String name, final String quantity, final UnitPoint3D loc)
	{
		super(name);
		d_quantity = quantity;
		d_loc = loc;
	}
	
	@Override
	public String getQuantity()
	{
		return(d_quantity);
	}
	
	@Override
	public UnitPoint3D getLocation()
	{
		return(d_loc);
	}
	
	// fields
	
	private final String d_quantity;
	private final UnitPoint3D d_loc;
}
