/*
 * A named device at a free point location, which Aspirator sampler lines point to. Its location is
 * private, is read through getLocation and starts null.
 */
package eltabex.legacy_2012_1.domain.devices.aspiration;

import eltabex.legacy_2012_1.domain.NamedPyroObject;
import eltabex.legacy_2012_1.domain.devices.IDevice;
import eltabex.legacy_2012_1.domain.geom.FreePointLoc;

public class AspiratorSampler extends NamedPyroObject implements IDevice
{
	public AspiratorSampler(final String name)
	{
		super(name);
	}
	
	public FreePointLoc getLocation()
	{
		return(d_location);
	}
	
	// fields
	
	private FreePointLoc d_location;
}
