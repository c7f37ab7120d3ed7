package eltabex.domain.devices.measurers;

import eltabex.domain.geom.AttachedPointLoc;
import eltabex.domain.quantity.IQuantity;

/**
 * Measures a quantity of a solid surface at a point.
 */
public class SolidPointMeasurer extends AMeasuringDevc
{
	public SolidPointMeasurer(final String name, final IQuantity quantity, final AttachedPointLoc loc)
	{
		super(name, quantity, loc.getPoint());
	}
	
	public SolidPointMeasurer(final String name, final String quantity, final AttachedPointLoc loc)
	{
		super(name, quantity, loc.getPoint());
	}
}
