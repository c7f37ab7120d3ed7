/*
 * Represents a device by its name, its measured quantity string and its point location, all fixed
 * at construction. Each device owns one output pin created with the device as its owner.
 * getOutputPins returns that pin as an unmodifiable one-element list, so a device feeds signals
 * and has no input pin here.
 */
package eltabex.domain.devices;

import java.util.Collection;
import java.util.Collections;

import eltabex.domain.geom.FDSObject;
import eltabex.domain.signals.IOutPin;
import eltabex.domain.signals.ISignalSource;
import eltabex.domain.signals.OutPin;

import melvotra.units.UnitPoint3D;

/**
 * A device measuring a quantity at a point.
 */
public class ADevice extends FDSObject implements IDevice<String, UnitPoint3D>, ISignalSource
{
	public ADevice(final String name, final String quantity, final UnitPoint3D loc)
	{
		super(name);
		d_quantity = quantity;
		d_loc = loc;
	}
	
	@Override
	public String getQuantity()
	{
		return(d_quantity);
	}
	
	@Override
	public UnitPoint3D getLocation()
	{
		return(d_loc);
	}
	
	@Override
	public Collection<IOutPin> getOutputPins()
	{
		return(Collections.singletonList(d_outputPin));
	}
	
	// fields
	
	private final String d_quantity;
	private final UnitPoint3D d_loc;
	private final IOutPin d_outputPin = new OutPin(this);
}
