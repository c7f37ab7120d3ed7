package eltabex.domain.devices.simctrl;

import eltabex.domain.devices.ADevice;

/**
 * Writes a restart file when its input trips.
 */
public class RestartFileDevc extends ADevice
{
	public RestartFileDevc(final String name)
	{
		super(name, "TIME", null);
	}
}
