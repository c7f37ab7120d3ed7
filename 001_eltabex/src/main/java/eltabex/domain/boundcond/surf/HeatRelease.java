package eltabex.domain.boundcond.surf;

import java.io.Serializable;

import eltabex.domain.TimeFunction;
import melvotra.units.UnitDouble;

/**
 * The heat a burner gives: a heat release rate or a mass loss rate per
 * area, growing as its function says.
 */
public class HeatRelease implements Serializable
{
	public abstract static class Type implements Serializable
	{
		public Type(final UnitDouble val, final TimeFunction func)
		{
			d_val = val;
			d_func = func;
		}
		
		private final UnitDouble d_val;
		private final TimeFunction d_func;
	}
	
	public static class HRRType extends Type
	{
		public HRRType(final UnitDouble val, final TimeFunction func)
		{
			super(val, func);
		}
	}
	
	public static class MLRType extends Type
	{
		public MLRType(final UnitDouble val, final TimeFunction func)
		{
			super(val, func);
		}
	}
	
	public HeatRelease(final Type type, final UnitDouble extingCoeff)
	{
		d_type = type;
		d_extingCoeff = extingCoeff;
	}
	
	// fields
	
	private final Type d_type;
	private final UnitDouble d_extingCoeff;
}
