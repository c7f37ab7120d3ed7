/*
 * Two nested subclasses, DuctDevice and NodeDevice, differ only in type. Each passes its name and
 * quantity straight through to the HvacDevice constructor.
 */
package eltabex.domain.devices.hvac;

import eltabex.domain.devices.measurers.AMeasuringDevc;
import eltabex.domain.quantity.IQuantity;

/**
 * A device that measures a quantity of an HVAC duct or node.
 */
public abstract class HvacDevice extends AMeasuringDevc
{
	public static class DuctDevice extends HvacDevice
	{
		public DuctDevice(final String name, final IQuantity quantity)
		{
			super(name, quantity);
		}
	}
	
	public static class NodeDevice extends HvacDevice
	{
		public NodeDevice(final String name, final IQuantity quantity)
		{
			super(name, quantity);
		}
	}
	
	public HvacDevice(final String name, final IQuantity quantity)
	{
		// A null point goes to the base constructor, so no HVAC device gets a location here.
		super(name, quantity, null);
	}
}
