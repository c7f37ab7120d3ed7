/*
 * Base for devices that measure an IQuantity. The constructor stores the name and quantity, and
 * each instance owns one MsrInfo that holds an enabled flag and an AlarmInfo. Several subclasses
 * pass a null quantity. MsrInfo starts enabled with a null alarm, so readers of getAlarmInfo must
 * allow for null.
 */
package eltabex.legacy_2012_1.domain.devices.measurers;

import java.io.Serializable;

import eltabex.legacy_2012_1.domain.NamedPyroObject;
import eltabex.legacy_2012_1.domain.devices.AlarmInfo;
import eltabex.legacy_2012_1.domain.devices.IDevice;
import eltabex.legacy_2012_1.domain.quantity.IQuantity;

/**
 * A device that measures a quantity, and may trip on it.
 */
public abstract class AMeasuringDevc extends NamedPyroObject implements IDevice
{
	public static class MsrInfo implements Serializable
	{
		public boolean isEnabled()
		{
			return(d_enabled);
		}
		
		public AlarmInfo getAlarmInfo()
		{
			return(d_alarmInfo);
		}
		
		// fields
		
		private boolean d_enabled = true;
		private AlarmInfo d_alarmInfo;
	}
	
	public AMeasuringDevc(final String name, final IQuantity quantity)
	{
		super(name);
		d_quantity = quantity;
	}
	
	public IQuantity getQuantity()
	{
		return(d_quantity);
	}
	
	public MsrInfo getMsrInfo()
	{
		return(d_msrInfo);
	}
	
	// fields
	
	private IQuantity d_quantity;
	private MsrInfo d_msrInfo = new MsrInfo();
}
