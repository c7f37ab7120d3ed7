package eltabex.legacy_2012_1.domain.devices.measurers;

/**
 * The simulation time, as a device.
 */
public class Clock extends AMeasuringDevc
{
	public Clock(final String name)
	{
		super(name, null);
	}
}
