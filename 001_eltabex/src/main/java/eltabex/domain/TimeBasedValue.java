package eltabex.domain;

import java.io.Serializable;

/**
 * A value that reaches its size over time as its function says.
 */
public class TimeBasedValue<T> implements Serializable
{
	public TimeBasedValue(final T val, final TimeFunction func)
	{
		this.val = val;
		this.func = func;
	}
	
	public final T val;
	public final TimeFunction func;
}
