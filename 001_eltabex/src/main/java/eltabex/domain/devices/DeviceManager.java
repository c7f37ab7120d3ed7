/*
 * Collects devices in a Composite of IDevice, named by default with the localized word Devices.
 */
package eltabex.domain.devices;

import eltabex.Intl;
import eltabex.domain.Composite;

public class DeviceManager extends Composite<IDevice>
{
	public DeviceManager()
	{
		this(Intl.__("Devices"));
	}
	
	public DeviceManager(final String name)
	{
		super(name, IDevice.class);
	}
}
