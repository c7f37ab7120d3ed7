/*
 * Base for point detectors. The constructor stores the location, and getters return it along with
 * an int of trip flags that starts at 0.
 */
package eltabex.legacy_2012_1.domain.devices.detectors;

import eltabex.legacy_2012_1.domain.NamedPyroObject;
import eltabex.legacy_2012_1.domain.devices.IDevice;
import eltabex.legacy_2012_1.domain.geom.FreePointLoc;

/**
 * A detector at a point.
 */
public abstract class APointDetector extends NamedPyroObject implements IDevice
{
	public APointDetector(final String name, final FreePointLoc location)
	{
		super(name);
		d_location = location;
	}
	
	public FreePointLoc getLocation()
	{
		return(d_location);
	}
	
	public int getTripFlags()
	{
		return(d_tripFlags);
	}
	
	// fields
	
	private FreePointLoc d_location;
	private int d_tripFlags;
}
