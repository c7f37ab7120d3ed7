/*
 * Solid-point measurer that adds nothing and, unlike the other solid-point measurers shown,
 * forwards the given quantity rather than null.
 */
package eltabex.legacy_2012_1.domain.devices.measurers;

import eltabex.legacy_2012_1.domain.geom.AttachedPointLoc;
import eltabex.legacy_2012_1.domain.quantity.IQuantity;

public class SolidDensityMeasurer extends SolidPointMeasurer
{
	public SolidDensityMeasurer(final String name, final IQuantity quantity, final AttachedPointLoc location)
	{
		super(name, quantity, location);
	}
}
