package eltabex.domain;

import java.io.Serializable;

import eltabex.domain.ramp.Ramp;
import melvotra.units.UnitDouble;

/**
 * A material property that is a constant or a ramp over temperature.
 */
public interface IHeatBasedValue extends Serializable
{
	public static class Constant implements IHeatBasedValue
	{
		public Constant(final UnitDouble value)
		{
			this.value = value;
		}
		
		public final UnitDouble value;
	}
	
	public static class Custom implements IHeatBasedValue
	{
		public Custom(final Ramp value)
		{
			this.value = value;
		}
		
		public final Ramp value;
	}
}
