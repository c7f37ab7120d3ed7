package eltabex.legacy_2012_1.domain.geom;

import eltabex.legacy_2012_1.domain.signals.ISignalSink;

/**
 * A geometry object that devices and controls may switch on and off.
 */
public abstract class AFDSObject extends FDSObject implements ISignalSink
{
	public AFDSObject(final String name)
	{
		super(name);
	}
	
	public InputPin getInputPin()
	{
		return(d_inputPin);
	}
	
	// fields
	
	private InputPin d_inputPin = new InputPin();
}
