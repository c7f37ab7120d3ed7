package eltabex.domain.devices.sprayers;

import eltabex.domain.devices.ADevice;
import melvotra.units.UnitDouble;

/**
 * A dry pipe: the delay before water reaches its sprinklers.
 */
public class DryPipe extends ADevice
{
	public DryPipe(final String name, final UnitDouble delay)
	{
		super(name, "TIME", null);
		d_delay = delay;
	}
	
	// fields
	
	private final UnitDouble d_delay;
}
