package eltabex.domain.devices.detectors;

import melvotra.units.UnitDouble;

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
	
	// fields
	
	private final UnitDouble d_cFactor;
}
