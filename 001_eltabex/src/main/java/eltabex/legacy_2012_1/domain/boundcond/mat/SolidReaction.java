/*
 * One solid reaction: a rate and its byproducts. The rate holds exponents, a threshold temperature
 * and a spec typed only as Serializable. Two nested shapes sit beside it: an A and E pair, or
 * reference temperature, pyrolysis range and heating rate.
 */
package eltabex.legacy_2012_1.domain.boundcond.mat;

import java.io.Serializable;

import eltabex.legacy_2012_1.melvotra.units.UnitDouble;

public class SolidReaction implements Serializable
{
	public static class Rate implements Serializable
	{
		public static class AESpec implements Serializable
		{
			public UnitDouble d_a;
			public UnitDouble d_e;
		}
		
		public static class RefSpec implements Serializable
		{
			public UnitDouble d_refTemp;
			public UnitDouble d_pyrolysisRange;
			public UnitDouble d_heatingRate;
		}
		
		public double d_massFracExponent;
		public double d_tempExponent;
		public UnitDouble d_thresholdTemp;
		public Serializable d_spec;
	}
	
	public Rate d_rate;
	public ReacByproducts d_byproducts;
}
