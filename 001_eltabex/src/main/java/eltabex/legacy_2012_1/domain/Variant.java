package eltabex.legacy_2012_1.domain;

import java.io.Serializable;

import eltabex.legacy_2012_1.domain.ramp.Ramp;
import eltabex.legacy_2012_1.melvotra.units.UnitDouble;

/**
 * A property value that is a constant, a ramp or the simulator's default.
 */
public abstract class Variant<T> implements Serializable
{
	public T val;
	
	public static class UnitDoubleVar extends Variant<UnitDouble> {}
	
	public static class RampVar extends Variant<Ramp> {}
	
	public static class DefaultVar extends Variant<Object> {}
}
