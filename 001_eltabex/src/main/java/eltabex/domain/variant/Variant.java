/*
 * Holds a property value tagged by its kind.
 */
package eltabex.domain.variant;

import java.io.Serializable;

import eltabex.domain.ramp.Ramp;
import melvotra.units.UnitDouble;

/**
 * A property value that is either a constant or a ramp.
 */
public class Variant implements Serializable
{
	public enum Type
	{
		CONSTANT, RAMP, DEFAULT
	}
	
	/**
	 * The constructor does not check that val fits type; the factories pair CONSTANT with a
	 * UnitDouble and RAMP with a Ramp, and DEFAULT uses null.
	 */
	public Variant(final Type type, final Object val)
	{
		d_type = type;
		this.val = val;
	}
	
	/**
	 * The simulator's own default value.
	 */
	public static final Variant DEFAULT = new Variant(Type.DEFAULT, null);
	
	public static Variant constant(final UnitDouble val)
	{
		return(new Variant(Type.CONSTANT, val));
	}
	
	public static Variant ramp(final Ramp ramp)
	{
		return(new Variant(Type.RAMP, ramp));
	}
	
	public Type getType()
	{
		return(d_type);
	}
	
	public boolean isConstant()
	{
		return(d_type == Type.CONSTANT);
	}
	
	public boolean isRamp()
	{
		return(d_type == Type.RAMP);
	}
	
	// fields
	
	private final Type d_type;
	/**
	 * Callers cast this by getType: UnitDouble for constants, Ramp for ramps, null for DEFAULT.
	 */
	public final Object val;
}
