/*
 * Describes one solid reaction as a rate plus its byproducts, all fixed at construction. A rate
 * holds two exponents, a threshold temperature and one of two ISpec forms. AESpec carries the two
 * Arrhenius values; RefSpec carries a reference temperature, a pyrolysis range and a heating rate.
 */
package eltabex.domain.boundcond.mat;

import java.io.Serializable;

import melvotra.units.UnitDouble;

/**
 * A reaction of a solid: its rate and what it yields.
 */
public class SolidReaction implements Serializable
{
	/**
	 * The rate of the reaction: its exponents, threshold and either its
	 * Arrhenius constants or its reference temperature.
	 */
	public static class Rate implements Serializable
	{
		/**
		 * Marker interface shared by the two spec forms, so a rate can hold either form in one
		 * field.
		 */
		public interface ISpec extends Serializable {}
		
		public static class AESpec implements ISpec
		{
			public AESpec(final UnitDouble a, final UnitDouble e)
			{
				d_a = a;
				d_e = e;
			}
			
			private final UnitDouble d_a, d_e;
		}
		
		public static class RefSpec implements ISpec
		{
			public RefSpec(final UnitDouble refTemp, final UnitDouble pyrolysisRange, final UnitDouble heatingRate)
			{
				d_refTemp = refTemp;
				d_pyrolysisRange = pyrolysisRange;
				d_heatingRate = heatingRate;
			}
			
			private final UnitDouble d_refTemp, d_pyrolysisRange, d_heatingRate;
		}
		
		public Rate(final double massFracExponent, final double tempExponent, final UnitDouble thresholdTemp,
			final ISpec spec)
		{
			d_massFracExponent = massFracExponent;
			d_tempExponent = tempExponent;
			d_thresholdTemp = thresholdTemp;
			d_spec = spec;
		}
		
		/**
		 * Plain doubles with no range check, so zero or negative exponents are stored as given.
		 */
		private final double d_massFracExponent, d_tempExponent;
		private final UnitDouble d_thresholdTemp;
		private final ISpec d_spec;
	}
	
	public SolidReaction(final Rate rate, final ReacByproducts byproducts)
	{
		d_rate = rate;
		d_byproducts = byproducts;
	}
	
	// fields
	
	private final Rate d_rate;
	private final ReacByproducts d_byproducts;
}
