/*
 * Heat link model that adds a C-factor. The constructor passes RTI and the initial and activation
 * temperatures up to HeatLinkModel and keeps only the C-factor itself.
 */
package eltabex.legacy_2012_1.domain.devices.detectors;

import eltabex.legacy_2012_1.melvotra.units.UnitDouble;

/**
 * How a sprinkler's link heats up and activates.
 */
public class SprinklerLinkModel extends HeatLinkModel
{
	public SprinklerLinkModel(final String name, final UnitDouble rti, final UnitDouble initialTemp,
		final UnitDouble activationTemp, final UnitDouble cFactor)
	{
		super(name, rti, initialTemp, activationTemp);
		d_cFactor = cFactor;
	}
	
	public UnitDouble getCFactor()
	{
		return(d_cFactor);
	}
	
	// fields
	
	private UnitDouble d_cFactor;
}
