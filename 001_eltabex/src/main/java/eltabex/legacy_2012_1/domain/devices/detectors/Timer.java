/*
 * Named device whose only setting is an AlarmInfo created along with it. getAlarmInfo therefore
 * returns that same object, and its set point and trip flags are edited in place.
 */
package eltabex.legacy_2012_1.domain.devices.detectors;

import eltabex.legacy_2012_1.domain.NamedPyroObject;
import eltabex.legacy_2012_1.domain.devices.AlarmInfo;
import eltabex.legacy_2012_1.domain.devices.IDevice;

/**
 * A device that trips at a set time.
 */
public class Timer extends NamedPyroObject implements IDevice
{
	public Timer(final String name)
	{
		super(name);
	}
	
	public AlarmInfo getAlarmInfo()
	{
		return(d_alarmInfo);
	}
	
	// fields
	
	private AlarmInfo d_alarmInfo = new AlarmInfo();
}
