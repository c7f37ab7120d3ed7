package eltabex.domain.devices.sprayers;

import eltabex.domain.geom.FreePointLoc;

/**
 * A nozzle that sprays when its input trips.
 */
public class Nozzle extends ASprayer
{
	public Nozzle(final String name, final SprayModel sprayDescription, final FreePointLoc loc)
	{
		super(name, "TIME", sprayDescription, loc);
	}
}
