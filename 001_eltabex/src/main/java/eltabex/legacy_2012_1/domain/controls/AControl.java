/*
 * Base for named controls. Each instance creates its own InputPin when it is built and returns
 * that same pin from getInputPin.
 */
package eltabex.legacy_2012_1.domain.controls;

import eltabex.legacy_2012_1.domain.NamedPyroObject;

public abstract class AControl extends NamedPyroObject implements IControl
{
	public AControl(final String name)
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
