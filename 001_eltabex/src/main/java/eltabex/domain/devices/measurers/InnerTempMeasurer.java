/*
 * Measures inside wall temperature at an attached surface point. It stores the given depth
 * alongside the point, and the quantity name is fixed.
 */
package eltabex.domain.devices.measurers;

import eltabex.domain.geom.AttachedPointLoc;
import melvotra.units.UnitDouble;

public class InnerTempMeasurer extends SolidPointMeasurer
{
	public InnerTempMeasurer(final String name, final UnitDouble depth, final AttachedPointLoc loc)
	{
		super(name, "INSIDE WALL TEMPERATURE", loc);
		d_depth = depth;
	}
	
	// fields
	
	private final UnitDouble d_depth;
}
