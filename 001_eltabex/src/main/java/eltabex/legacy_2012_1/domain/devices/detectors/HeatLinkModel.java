/*
 * Holds the parameters of a named link: RTI, initial temperature and activation temperature. The
 * constructor fixes all three and getters read them. SprinklerLinkModel extends this class with a
 * C-factor, and HeatDetector uses one as its model.
 */
package eltabex.legacy_2012_1.domain.devices.detectors;

import eltabex.legacy_2012_1.domain.NamedPyroObject;
import eltabex.legacy_2012_1.melvotra.units.UnitDouble;

/**
 * How a heat detector's link heats up and activates.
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
	
	public UnitDouble getRti()
	{
		return(d_rti);
	}
	
	public UnitDouble getInitialTemp()
	{
		return(d_initialTemp);
	}
	
	public UnitDouble getActivationTemp()
	{
		return(d_activationTemp);
	}
	
	// fields
	
	private UnitDouble d_rti;
	private UnitDouble d_initialTemp;
	private UnitDouble d_activationTemp;
}
