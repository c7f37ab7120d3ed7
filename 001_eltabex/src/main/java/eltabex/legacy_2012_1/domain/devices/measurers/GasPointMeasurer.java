/*
 * Measuring device at a FreePointLoc, which is given to the constructor with the name and quantity
 * and read through getLocation. Unlike SolidPointMeasurer, it takes a free point rather than an
 * attached one.
 */
package eltabex.legacy_2012_1.domain.devices.measurers;

import eltabex.legacy_2012_1.domain.geom.FreePointLoc;
import eltabex.legacy_2012_1.domain.quantity.IQuantity;

public class GasPointMeasurer extends AMeasuringDevc
{
	public GasPointMeasurer(final String name, final IQuantity quantity, final FreePointLoc location)
	{
		super(name, quantity);
		d_location = location;
	}
	
	public FreePointLoc getLocation()
	{
		return(d_location);
	}
	
	// fields
	
	private FreePointLoc d_location;
}
