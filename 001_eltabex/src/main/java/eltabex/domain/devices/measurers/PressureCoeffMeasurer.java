/*
 * Measures the pressure coefficient at an attached surface point. It keeps the characteristic
 * velocity passed in, and the quantity name is fixed.
 */
package eltabex.domain.devices.measurers;

import eltabex.domain.geom.AttachedPointLoc;
import melvotra.units.UnitDouble;

public class PressureCoeffMeasurer extends SolidPointMeasurer
{
	public PressureCoeffMeasurer(final String name, final UnitDouble charVel, final AttachedPointLoc loc)
	{
		super(name, "PRESSURE COEFFICIENT", loc);
		d_charVel = charVel;
	}
	
	// fields
	
	private final UnitDouble d_charVel;
}
