package eltabex.legacy_2012_1.domain.devices.simctrl;

import eltabex.legacy_2012_1.domain.NamedPyroObject;
import eltabex.legacy_2012_1.domain.devices.IDevice;

/**
 * Writes a restart file when its input trips.
 */
public class RestartFileDevc extends NamedPyroObject implements IDevice
{
	public RestartFileDevc(final String name)
	{
		super(name);
	}
}
