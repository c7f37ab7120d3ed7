package eltabex.domain.devices.detectors;

import eltabex.domain.devices.ADevice;
import eltabex.domain.geom.FreePointLoc;

/**
 * A detector at a point.
 */
public abstract class APointDetector extends ADevice
{
	/**
	 * Base for detectors at a free point: it passes the point of a non-null location to ADevice
	 * and keeps trip flags, which are 0 until set.
	 */
	public APointDetector(final String name, final String quantity, final FreePointLoc loc)
	{
		super(name, quantity, loc.getPoint());
	}
	
	public void setTripFlags(final int val)
	{
		d_tripFlags = val;
	}
	
	// fields
	
	private int d_tripFlags;
}
