/*
 * Control holding one UnitDouble time delay, which getTimeDelay returns and which starts null.
 */
package eltabex.legacy_2012_1.domain.controls;

import eltabex.legacy_2012_1.melvotra.units.UnitDouble;

public class TimeDelayCtrl extends AControl
{
	public TimeDelayCtrl(final String name)
	{
		super(name);
	}
	
	public UnitDouble getTimeDelay()
	{
		return(d_timeDelay);
	}
	
	// fields
	
	private UnitDouble d_timeDelay;
}
