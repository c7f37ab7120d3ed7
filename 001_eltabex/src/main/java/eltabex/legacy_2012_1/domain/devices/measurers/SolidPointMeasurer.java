/*
 * Measuring device at an AttachedPointLoc, which the constructor stores and getAttachedLocation
 * reads. Its subclasses add one value of their own, and all but SolidDensityMeasurer pass a null
 * quantity.
 */
package eltabex.legacy_2012_1.domain.devices.measurers;

import eltabex.legacy_2012_1.domain.geom.AttachedPointLoc;
import eltabex.legacy_2012_1.domain.quantity.IQuantity;

public class SolidPointMeasurer extends AMeasuringDevc
{
	public SolidPointMeasurer(final String name, final IQuantity quantity, final AttachedPointLoc location)
	{
		super(name, quantity);
		d_location = location;
	}
	
	public AttachedPointLoc getAttachedLocation()
	{
		return(d_location);
	}
	
	// fields
	
	private AttachedPointLoc d_location;
}
