/*
 * Names a heat link model with an rti value, an initial temperature and an activation temperature.
 * The constructor takes the initial temperature before the activation one, while the fields are
 * declared in the reverse order.
 */
package eltabex.domain.devices.detectors;

import eltabex.domain.NamedPyroObject;
import melvotra.units.UnitDouble;

/**
 * How a detector's link heats up and activates.
 */
public class HeatLinkModel extends NamedPyroObject
{
	public HeatLinkModel(final String name, final UnitDouble rti, final UnitDouble initialTemp,
		final UnitDouble activationTemp)
	{
		super(name);
		d_rti = rti;
		d_initialTemp = initialTemp;
		d_activationTemp = activationTemp;
	}
	
	// fields
	
	private final UnitDouble d_rti;
	private final UnitDouble d_activationTemp;
	private final UnitDouble d_initialTemp;
}
