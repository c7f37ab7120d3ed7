package eltabex.domain.devices.simctrl;

import eltabex.domain.devices.ADevice;

/**
 * Stops the simulation when its input trips.
 */
public class KillDevice extends ADevice
{
	public KillDevice(final String name)
	{
		super(name, "TIME", null);
	}
}
