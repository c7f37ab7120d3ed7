package eltabex.legacy_2012_1.domain;

import java.io.Serializable;

import eltabex.legacy_2012_1.domain.ramp.Ramp;
import eltabex.legacy_2012_1.melvotra.units.UnitDouble;

/**
 * A material property that is a constant or depends on temperature.
 */
public interface IHeatBasedValue extends Serializable
{
	public static class Constant implements IHeatBasedValue
	{
		public UnitDouble value;
	}
	
	public static class Custom implements IHeatBasedValue
	{
		public Ramp value;
	}
}
