package eltabex.domain.devices.measurers;

import eltabex.domain.geom.FreePointLoc;
import eltabex.domain.quantity.IQuantity;

/**
 * Measures a quantity of the gas at a point.
 */
public class GasPointMeasurer extends AMeasuringDevc
{
	public GasPointMeasurer(final String name, final IQuantity quantity, final FreePointLoc loc)
	{
		super(name, quantity, loc.getPoint());
	}
}
