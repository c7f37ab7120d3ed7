/*
 * Control holding a trip direction flag and lower and upper UnitDouble bounds, each read through
 * its own getter. The flag starts false and both bounds start null.
 */
package eltabex.legacy_2012_1.domain.controls;

import eltabex.legacy_2012_1.melvotra.units.UnitDouble;

public class DeadbandCtrl extends AControl
{
	public DeadbandCtrl(final String name)
	{
		super(name);
	}
	
	public boolean getTripDirection()
	{
		return(d_tripDirection);
	}
	
	public UnitDouble getLowerBound()
	{
		return(d_lowerBound);
	}
	
	public UnitDouble getUpperBound()
	{
		return(d_upperBound);
	}
	
	// fields
	
	private boolean d_tripDirection;
	private UnitDouble d_lowerBound;
	private UnitDouble d_upperBound;
}
