package eltabex.domain.controls;

import melvotra.units.UnitDouble;

/**
 * Trips when its input is above a value.
 */
public class DblGreaterThanOp extends AControl
{
	public DblGreaterThanOp(final UnitDouble n)
	{
		super("ALL");
		d_n = n;
	}
	
	// fields
	
	private final UnitDouble d_n;
}
