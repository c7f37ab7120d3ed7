/*
 * Point detector tied to a HeatLinkModel that is set in the constructor and read through getModel.
 * A SprinklerLinkModel can also be passed, because it extends HeatLinkModel.
 */
package eltabex.legacy_2012_1.domain.devices.detectors;

import eltabex.legacy_2012_1.domain.geom.FreePointLoc;

public class HeatDetector extends APointDetector
{
	public HeatDetector(final String name, final HeatLinkModel model, final FreePointLoc location)
	{
		super(name, location);
		d_model = model;
	}
	
	public HeatLinkModel getModel()
	{
		return(d_model);
	}
	
	// fields
	
	private HeatLinkModel d_model;
}
