package eltabex.domain.reaction;

import eltabex.domain.ExSpec;
import eltabex.domain.NamedPyroObject;

public class Reaction extends NamedPyroObject
{
	public Reaction(final String name)
	{
		super(name);
	}
	
	public ExSpec getFuel()
	{
		return(d_fuel);
	}
	
	public void setFuel(final ExSpec fuel)
	{
		d_fuel = fuel;
	}
	
	// fields
	
	private ExSpec d_fuel;
}
