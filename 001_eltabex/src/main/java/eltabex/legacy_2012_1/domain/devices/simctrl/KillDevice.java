package eltabex.legacy_2012_1.domain.devices.simctrl;

import eltabex.legacy_2012_1.domain.NamedPyroObject;
import eltabex.legacy_2012_1.domain.devices.IDevice;

/**
 * Stops the simulation when its input trips.
 */
public class KillDevice extends NamedPyroObject implements IDevice
{
	public KillDevice(final String name)
	{
		super(name);
	}
}
