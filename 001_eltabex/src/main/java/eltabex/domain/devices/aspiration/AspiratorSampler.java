package eltabex.domain.devices.aspiration;

import eltabex.domain.devices.ADevice;
import eltabex.domain.geom.FreePointLoc;

/**
 * A point an aspirator draws air from.
 */
public class AspiratorSampler extends ADevice
{
	public AspiratorSampler(final String name, final FreePointLoc loc)
	{
		super(name, "DENSITY", loc == null ? null : loc.getPoint());
	}
}
