package eltabex.domain.controls;

import java.util.List;

import eltabex.domain.NamedPyroObject;

/**
 * A control: a function of the signals of its input devices and controls.
 */
public class AControl extends NamedPyroObject
{
	public AControl(final String name, final String functionType, final List<String> inputs)
	{
		super(name);
		d_functionType = functionType;
		d_inputs = inputs;
	}
	
	public String getFunctionType()
	{
		return(d_functionType);
	}
	
	public List<String> getInputIDs()
	{
		return(d_inputs);
	}
	
	// fields
	
	private final String d_functionType;
	private final List<String> d_inputs;
}
