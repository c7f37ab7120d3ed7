/*
 * Point detector tied to a SprinklerLinkModel that is set in the constructor. Unlike HeatDetector,
 * its model type accepts only sprinkler models.
 */
package eltabex.legacy_2012_1.domain.devices.detectors;

import eltabex.legacy_2012_1.domain.geom.FreePointLoc;

public class SprinklerLink extends APointDetector
{
	public SprinklerLink(final String name, final SprinklerLinkModel model, final FreePointLoc location)
	{
		super(name, location);
		d_model = model;
	}
	
	public SprinklerLinkModel getModel()
	{
		return(d_model);
	}
	
	// fields
	
	private SprinklerLinkModel d_model;
}
