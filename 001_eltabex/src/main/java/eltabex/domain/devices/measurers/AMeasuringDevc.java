/*
 * Gives each measuring device its own MsrInfo, created with the device, where setAlarmInfo stores
 * the alarm settings. The quantity arrives either as an IQuantity or as an already resolved name,
 * and both paths end in the same ADevice constructor.
 */
package eltabex.domain.devices.measurers;

import java.io.Serializable;

import eltabex.domain.devices.ADevice;
import eltabex.domain.devices.AlarmInfo;
import eltabex.domain.quantity.IQuantity;
import melvotra.units.UnitPoint3D;

/**
 * A device that measures a quantity, and may trip on it.
 */
public abstract class AMeasuringDevc extends ADevice
{
	public static class MsrInfo implements Serializable
	{
		public void setAlarmInfo(final AlarmInfo val)
		{
			d_alarmInfo = val;
		}
		
		// fields
		
		private AlarmInfo d_alarmInfo;
	}
	
	public AMeasuringDevc(final String name, final IQuantity quantity, final UnitPoint3D loc)
	{
		// The name is resolved once here through quantity.get().getFDSName(). A null quantity, or
		// a null result from get(), throws NullPointerException before the device exists.
		this(name, quantity.get().getFDSName(), loc);
	}
	
	public AMeasuringDevc(final String name, final String quantity, final UnitPoint3D loc)
	{
		super(name, quantity, loc);
	}
	
	public MsrInfo getMsrInfo()
	{
		return(d_msrInfo);
	}
	
	// fields
	
	private MsrInfo d_msrInfo = new MsrInfo();
}
