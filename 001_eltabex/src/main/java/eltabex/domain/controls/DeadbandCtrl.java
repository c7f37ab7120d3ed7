/*
 * Configures a DEADBAND control with a trip direction flag and lower and upper bounds, stored just
 * as they are passed in.
 */
package eltabex.domain.controls;

import melvotra.units.UnitDouble;

/**
 * Switches when its input leaves a band.
 */
public class DeadbandCtrl extends AControl
{
	public DeadbandCtrl(final boolean tripDirection, final UnitDouble lowerBound, final UnitDouble upperBound)
	{
		super("DEADBAND");
		d_tripDirection = tripDirection;
		d_lowerBound = lowerBound;
		d_upperBound = upperBound;
	}
	
	// fields
	
	private final boolean d_tripDirection;
	private final UnitDouble d_lowerBound;
	private final UnitDouble d_upperBound;
}
