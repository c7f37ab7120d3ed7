package eltabex.domain.controls;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import eltabex.domain.NamedPyroObject;
import eltabex.domain.signals.IInPin;
import eltabex.domain.signals.IOutPin;
import eltabex.domain.signals.InPin;
import eltabex.domain.signals.OutPin;

/**
 * A control: a function of the signals of its input devices and controls.
 */
public class AControl extends NamedPyroObject implements IControl
{
	public AControl(final String name, final String functionType, final List<String> inputs)
	{
		super(name);
		d_functionType = functionType;
		d_inputs = inputs;
	}
	
	/**
	 * An unnamed control of the given function whose inputs are its pin's.
	 */
	public AControl(final String functionType)
	{
		this(null, functionType, new ArrayList<String>());
	}
	
	@Override
	public IInPin getInputPin()
	{
		return(d_inputPin);
	}
	
	@Override
	public Collection<IOutPin> getOutputPins()
	{
		return(Collections.singletonList(d_outputPin));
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
	private final InPin d_inputPin = new InPin();
	private final IOutPin d_outputPin = new OutPin(this);
}
