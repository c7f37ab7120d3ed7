/*
 * A named Composite that takes the IDevice interface class as its element class.
 */
package eltabex.legacy_2012_1.domain.devices;

import eltabex.legacy_2012_1.domain.Composite;

public class DeviceManager extends Composite<IDevice>
{
	public DeviceManager(final String name)
	{
		super(name, IDevice.class);
	}
}
