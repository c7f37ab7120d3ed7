/*
 * Measures over a box, keeping the whole box. The base device's location is taken from the box's
 * minimum corner at construction.
 */
package eltabex.domain.devices.measurers;

import eltabex.domain.quantity.IQuantity;
import melvotra.units.UnitAABox;

/**
 * Measures a quantity over a box.
 */
public class AABoxMeasurer extends AMeasuringDevc
{
	public AABoxMeasurer(final String name, final IQuantity quantity, final UnitAABox box)
	{
		super(name, quantity, box.getMin());
		d_box = box;
	}
	
	// fields
	
	private final UnitAABox d_box;
}
