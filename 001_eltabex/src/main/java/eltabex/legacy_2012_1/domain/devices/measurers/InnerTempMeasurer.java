/*
 * Solid-point measurer that passes a null quantity up and adds a depth, read through getDepth, to
 * its attached location.
 */
package eltabex.legacy_2012_1.domain.devices.measurers;

import eltabex.legacy_2012_1.domain.geom.AttachedPointLoc;
import eltabex.legacy_2012_1.melvotra.units.UnitDouble;

public class InnerTempMeasurer extends SolidPointMeasurer
{
	public InnerTempMeasurer(final String name, final UnitDouble depth, final AttachedPointLoc location)
	{
		super(name, null, location);
		d_depth = depth;
	}
	
	public UnitDouble getDepth()
	{
		return(d_depth);
	}
	
	// fields
	
	private UnitDouble d_depth;
}
