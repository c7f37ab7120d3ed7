/*
 * A point detector that measures SPRINKLER LINK TEMPERATURE and holds its sprinkler link model,
 * which is a heat link model with an added cFactor.
 */
package eltabex.domain.devices.detectors;

import eltabex.domain.geom.FreePointLoc;

public class SprinklerLink extends APointDetector
{
	public SprinklerLink(final String name, final SprinklerLinkModel linkDesc, final FreePointLoc loc)
	{
		super(name, "SPRINKLER LINK TEMPERATURE", loc);
		d_linkDesc = linkDesc;
	}
	
	// fields
	
	private SprinklerLinkModel d_linkDesc;
}
