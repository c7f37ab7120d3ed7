/*
 * A point detector that measures CHAMBER OBSCURATION and holds the smoke link model deciding when
 * it sets off.
 */
package eltabex.domain.devices.detectors;

import eltabex.domain.geom.FreePointLoc;

public class SmokeDetector extends APointDetector
{
	public SmokeDetector(final String name, final SmokeLinkModel model, final FreePointLoc loc)
	{
		super(name, "CHAMBER OBSCURATION", loc);
		d_model = model;
	}
	
	// fields
	
	private SmokeLinkModel d_model;
}
