/*
 * Measuring device whose region is a UnitAABox. The box is given to the constructor with the name
 * and quantity and read through getBox.
 */
package eltabex.legacy_2012_1.domain.devices.measurers;

import eltabex.legacy_2012_1.domain.quantity.IQuantity;
import eltabex.legacy_2012_1.melvotra.units.UnitAABox;

public class AABoxMeasurer extends AMeasuringDevc
{
	public AABoxMeasurer(final String name, final IQuantity quantity, final UnitAABox box)
	{
		super(name, quantity);
		d_box = box;
	}
	
	public UnitAABox getBox()
	{
		return(d_box);
	}
	
	// fields
	
	private UnitAABox d_box;
}
