package eltabex.legacy_2012_1.domain.devices.sprayers;

import eltabex.legacy_2012_1.domain.NamedPyroObject;
import eltabex.legacy_2012_1.domain.devices.IDevice;
import eltabex.legacy_2012_1.melvotra.units.UnitDouble;

/**
 * A dry pipe: the delay before water reaches its sprinklers.
 */
public class DryPipe extends NamedPyroObject implements IDevice
{
	public DryPipe(final String name, final UnitDouble delay)
	{
		super(name);
		d_delay = delay;
	}
	
	public UnitDouble getDelay()
	{
		return(d_delay);
	}
	
	// fields
	
	private UnitDouble d_delay;
}
