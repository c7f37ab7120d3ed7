package eltabex.legacy_2012_1.domain.devices;

import java.io.Serializable;

import eltabex.legacy_2012_1.melvotra.units.UnitDouble;

/**
 * When a device trips: its set point and trip flags.
 */
public class AlarmInfo implements Serializable
{
	public UnitDouble setpoint;
	public int tripFlags;
}
