package eltabex.domain.controls;

import melvotra.units.UnitDouble;

/**
 * Follows its input after a delay.
 */
public class TimeDelayCtrl extends AControl
{
	public TimeDelayCtrl(final UnitDouble delay)
	{
		super("TIME_DELAY");
		d_delay = delay;
	}
	
	// fields
	
	private final UnitDouble d_delay;
}
