/*
 * Abstract measuring device with two concrete nested kinds, DuctDevice and NodeDevice. Both only
 * forward the name and quantity to the shared constructor, so the kind is carried by the class
 * alone.
 */
package eltabex.legacy_2012_1.domain.devices.hvac;

import eltabex.legacy_2012_1.domain.devices.measurers.AMeasuringDevc;
import eltabex.legacy_2012_1.domain.quantity.IQuantity;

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
		super(name, quantity);
	}
}
