package eltabex.legacy_2012_1.domain;

import java.io.Serializable;

/**
 * A value that reaches its size over time as its function says.
 */
public class TimeBasedValue<T> implements Serializable
{
	public T val;
	public TimeFunction<?> func;
}
