package eltabex.domain.controls;

import melvotra.units.UnitDouble;

/**
 * Trips when its input is below a value.
 */
public class DblLessThanOp extends AControl
{
	public DblLessThanOp(final UnitDouble n)
	{
		super("ALL");
		d_n = n;
	}
	
	// fields
	
	private final UnitDouble d_n;
}
