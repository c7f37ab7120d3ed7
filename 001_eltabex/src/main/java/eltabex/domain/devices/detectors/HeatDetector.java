/*
 * A point detector that measures LINK TEMPERATURE and holds the heat link model describing how its
 * link responds.
 */
package eltabex.domain.devices.detectors;

import eltabex.domain.geom.FreePointLoc;

public class HeatDetector extends APointDetector
{
	public HeatDetector(final String name, final HeatLinkModel link, final FreePointLoc loc)
	{
		super(name, "LINK TEMPERATURE", loc);
		d_link = link;
	}
	
	// fields
	
	private HeatLinkModel d_link;
}
