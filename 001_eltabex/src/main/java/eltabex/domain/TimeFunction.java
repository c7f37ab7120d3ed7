package eltabex.domain;

import java.io.Serializable;

import eltabex.domain.ramp.Ramp;

import melvotra.units.UnitDouble;

/**
 * How a value grows in time: a tanh or t-squared ramp up over a time, or a
 * custom ramp.
 */
public abstract class TimeFunction implements Serializable
{
	protected TimeFunction(final Object val)
	{
		this.val = val;
	}
	
	public final Object val;
	
	public static class TanH extends TimeFunction
	{
		public TanH(final UnitDouble tau)
		{
			super(tau);
		}
	}
	
	public static class TSquared extends TimeFunction
	{
		public TSquared(final UnitDouble tau)
		{
			super(tau);
			this.val = tau;
		}
		
		public final UnitDouble val;
	}
	
	public static class Custom extends TimeFunction
	{
		public Custom(final Ramp ramp)
		{
			super(ramp);
		}
	}
}
