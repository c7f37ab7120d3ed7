/*
 * Pairs a rate, which holds only a boiling temperature, with the byproducts the reaction yields.
 * Both parts, and the temperature inside the rate, are final and set once through the
 * constructors.
 */
package eltabex.domain.boundcond.mat;

import java.io.Serializable;

import melvotra.units.UnitDouble;

/**
 * The boiling of a liquid and what it yields.
 */
public class LiquidReaction implements Serializable
{
	public static class Rate implements Serializable
	{
		public Rate(final UnitDouble boilingTemp)
		{
			d_boilingTemp = boilingTemp;
		}
		
		private final UnitDouble d_boilingTemp;
	}
	
	public LiquidReaction(final Rate rate, final ReacByproducts byproducts)
	{
		d_rate = rate;
		d_byproducts = byproducts;
	}
	
	// fields
	
	private final Rate d_rate;
	private final ReacByproducts d_byproducts;
}
