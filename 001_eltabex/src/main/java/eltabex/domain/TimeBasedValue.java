package eltabex.domain;

import java.io.Serializable;

import melvotra.units.UnitDouble;

/**
 * A value that reaches its size over time as its function says.
 */
public class TimeBasedValue implements Serializable
{
	public TimeBasedValue(final UnitDouble val, final TimeFunction func)
	{
		this.val = val;
		this.func = func;
	}
	
	public final UnitDouble val;
	public final TimeFunction func;
}
