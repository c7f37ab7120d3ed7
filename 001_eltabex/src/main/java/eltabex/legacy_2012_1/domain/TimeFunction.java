/*
 * Base for growth functions holding one public value whose type the subclass fixes: UnitDouble for
 * tanh and t-squared, Ramp for custom.
 */
package eltabex.legacy_2012_1.domain;

import java.io.Serializable;

import eltabex.legacy_2012_1.domain.ramp.Ramp;
import eltabex.legacy_2012_1.melvotra.units.UnitDouble;

/**
 * How a value grows in time.
 */
public abstract class TimeFunction<T> implements Serializable
{
	public T val;
	
	public static class TanH extends TimeFunction<UnitDouble> {}
	
	public static class TSquared extends TimeFunction<UnitDouble> {}
	
	public static class Custom extends TimeFunction<Ramp> {}
}
