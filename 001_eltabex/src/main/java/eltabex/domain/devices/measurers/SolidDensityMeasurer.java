package eltabex.domain.devices.measurers;

import eltabex.domain.geom.AttachedPointLoc;
import eltabex.domain.quantity.ObjectQuantity;

/**
 * Measures the density of a material of a solid at a point.
 */
public class SolidDensityMeasurer extends SolidPointMeasurer
{
	public SolidDensityMeasurer(final String name, final ObjectQuantity quantity, final AttachedPointLoc loc)
	{
		super(name, quantity, loc);
	}
}
