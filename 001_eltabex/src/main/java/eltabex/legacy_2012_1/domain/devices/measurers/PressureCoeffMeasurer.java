/*
 * Solid-point measurer that passes a null quantity up and adds a characteristic velocity, read
 * through getCharacteristicVel.
 */
package eltabex.legacy_2012_1.domain.devices.measurers;

import eltabex.legacy_2012_1.domain.geom.AttachedPointLoc;
import eltabex.legacy_2012_1.melvotra.units.UnitDouble;

public class PressureCoeffMeasurer extends SolidPointMeasurer
{
	public PressureCoeffMeasurer(final String name, final UnitDouble charVel, final AttachedPointLoc location)
	{
		super(name, null, location);
		d_charVel = charVel;
	}
	
	public UnitDouble getCharacteristicVel()
	{
		return(d_charVel);
	}
	
	// fields
	
	private UnitDouble d_charVel;
}
