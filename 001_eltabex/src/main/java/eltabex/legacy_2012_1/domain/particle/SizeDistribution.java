package eltabex.legacy_2012_1.domain.particle;

import java.io.Serializable;

import eltabex.legacy_2012_1.melvotra.units.UnitDouble;

/**
 * The sizes of the droplets: all the median size, or a Rosin-Rammler
 * distribution around it.
 */
public class SizeDistribution implements Serializable
{
	public static class Constant implements Serializable {}
	
	public static class RosinRammler implements Serializable
	{
		public UnitDouble d_minDiameter;
		public UnitDouble d_maxDiameter;
		public double d_gammaD = 2.4;
		public double d_sigma = 1.15;
	}
	
	public UnitDouble d_medianDiameter;
	public Serializable d_type = new Constant();
}
