/*
 * Point detector tied to a SmokeLinkModel that is set in the constructor and read through
 * getModel.
 */
package eltabex.legacy_2012_1.domain.devices.detectors;

import eltabex.legacy_2012_1.domain.geom.FreePointLoc;

public class SmokeDetector extends APointDetector
{
	public SmokeDetector(final String name, final SmokeLinkModel model, final FreePointLoc location)
	{
		super(name, location);
		d_model = model;
	}
	
	public SmokeLinkModel getModel()
	{
		return(d_model);
	}
	
	// fields
	
	private SmokeLinkModel d_model;
}
