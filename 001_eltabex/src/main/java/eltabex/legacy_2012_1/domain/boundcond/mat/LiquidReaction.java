/*
 * Liquid reaction data: a rate holding only a boiling temperature, plus byproducts of the same
 * type solid reactions use.
 */
package eltabex.legacy_2012_1.domain.boundcond.mat;

import java.io.Serializable;

import eltabex.legacy_2012_1.melvotra.units.UnitDouble;

public class LiquidReaction implements Serializable
{
	public static class Rate implements Serializable
	{
		public UnitDouble d_boilingTemp;
	}
	
	public Rate d_rate;
	public ReacByproducts d_byproducts;
}
