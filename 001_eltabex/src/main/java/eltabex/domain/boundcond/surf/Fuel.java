/*
 * Groups the ways a layered surface can burn under the IReaction marker type. MaterialReac carries
 * nothing. ManualReac holds a heat release, a heat of vaporization and an ignition rule. That rule
 * is either immediate or set off at a stored temperature. The outer class has no members of its
 * own.
 */
package eltabex.domain.boundcond.surf;

import java.io.Serializable;

import melvotra.units.UnitDouble;

/**
 * How a layered surface burns: by its materials' reactions, or as given.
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
			public TemperatureIgnite(final UnitDouble temperature)
			{
				d_temperature = temperature;
			}
			
			private final UnitDouble d_temperature;
		}
		
		public ManualReac(final HeatRelease heatRelease, final UnitDouble heatOfVap, final IIgnition ignition)
		{
			d_heatRelease = heatRelease;
			d_heatOfVap = heatOfVap;
			d_ignition = ignition;
		}
		
		private final HeatRelease d_heatRelease;
		private final UnitDouble d_heatOfVap;
		private final IIgnition d_ignition;
	}
}
