package eltabex.domain.devices.sprayers;

import eltabex.domain.devices.ADevice;
import eltabex.domain.geom.FreePointLoc;

/**
 * A device that sprays particles as its spray model says.
 */
public abstract class ASprayer extends ADevice
{
	public ASprayer(final String name, final String quantity, final SprayModel sprayDescription,
		final FreePointLoc loc)
	{
		super(name, quantity, loc.getPoint());
		d_sprayDescription = sprayDescription;
	}
	
	// fields
	
	private SprayModel d_sprayDescription;
}
