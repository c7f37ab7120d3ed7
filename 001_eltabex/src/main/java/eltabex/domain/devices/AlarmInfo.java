package eltabex.domain.devices;

import java.io.Serializable;

import melvotra.units.UnitDouble;

/**
 * When a device trips: its set point and trip flags.
 */
public class AlarmInfo implements Serializable
{
	public AlarmInfo(final UnitDouble setpoint, final int tripFlags)
	{
		this.setpoint = setpoint;
		this.tripFlags = tripFlags;
	}
	
	public final UnitDouble setpoint;
	public final int tripFlags;
}
