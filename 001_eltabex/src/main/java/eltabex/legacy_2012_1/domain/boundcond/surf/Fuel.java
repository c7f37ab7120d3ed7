/*
 * Groups the reaction choices for a layered surface. IReaction is either MaterialReac, which has
 * no settings, or ManualReac. ManualReac carries a heat release, a heat of vaporization and an
 * IIgnition that is either ImmediateIgnite or TemperatureIgnite with its temperature.
 */
package eltabex.legacy_2012_1.domain.boundcond.surf;

import java.io.Serializable;

import eltabex.legacy_2012_1.melvotra.units.UnitDouble;

/**
 * How a layered surface burns: by its materials' reactions or as given.
 */
public class Fuel
{
	public interface IReaction extends Serializable {}
	
	public static class MaterialReac implements IReaction {}
	
	public static class ManualReac implements IReaction
	{
		public interface IIgnition extends Serializable {}
		
		public static class ImmediateIgnite implements IIgnition {}
		
		public static class TemperatureIgnite implements IIgnition
		{
			public UnitDouble d_temperature;
		}
		
		public HeatRelease d_heatRelease;
		public UnitDouble d_heatOfVap;
		public IIgnition d_ignition;
	}
}
