package eltabex.domain.devices.detectors;

import eltabex.domain.devices.ADevice;
import melvotra.units.UnitDouble;

/**
 * A device that trips at a set time.
 */
public class Timer extends ADevice
{
	public Timer(final String name, final UnitDouble setpoint, final boolean initiallyOn)
	{
		super(name, "TIME", null);
		d_setpoint = setpoint;
		d_initiallyOn = initiallyOn;
	}
	
	// fields
	
	private final UnitDouble d_setpoint;
	private final boolean d_initiallyOn;
}
