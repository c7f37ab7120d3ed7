/*
 * Plain serializable record of what a reaction yields: CO and soot yields, a soot record whose
 * visibility factor and hydrogen fraction start at 3 and 0.1, and an energy record.
 */
package eltabex.legacy_2012_1.domain.reaction;

import java.io.Serializable;

import eltabex.legacy_2012_1.melvotra.units.UnitDouble;

/**
 * What a reaction yields and the energy it releases.
 */
public class Byproducts implements Serializable
{
	/**
	 * Energy is abstract, so d_energy holds either a FuelEnergy or an OxygenEnergy; it stays null
	 * until one is assigned, and both carry the d_ideal flag.
	 */
	public abstract static class Energy implements Serializable
	{
		public boolean d_ideal;
	}
	
	public static class FuelEnergy extends Energy
	{
		public UnitDouble d_heatOfCombustion;
	}
	
	public static class OxygenEnergy extends Energy
	{
		public UnitDouble d_epumo2;
	}
	
	public static class Soot implements Serializable
	{
		public UnitDouble d_maxVisibility;
		public double d_visFactor = 3;
		public double d_hydrogenFrac = 0.1;
	}
	
	public Energy d_energy;
	public double d_coYield;
	public double d_sootYield;
	public Soot d_soot = new Soot();
}
