/*
 * Serializable data for one gas-phase reaction of the 2012.1 model. It holds a name through
 * NamedPyroObject, an active flag that starts true, the fuel's atom counts, optional suppression
 * limits, upper limits on heat release rate per area and per volume, and the byproducts given to
 * the constructor. The getters return the held objects themselves, so a caller changes a reaction
 * by editing what they return.
 */
package eltabex.legacy_2012_1.domain.reaction;

import java.io.Serializable;

import eltabex.legacy_2012_1.domain.NamedPyroObject;
import eltabex.legacy_2012_1.melvotra.units.UnitDouble;

/**
 * A gas phase reaction of a 2012.1 model: the fuel's make-up, its
 * byproducts and when it is suppressed.
 */
public class Reaction extends NamedPyroObject
{
	public static class Fuel implements Serializable
	{
		/**
		 * The default fuel has 3 carbon and 8 hydrogen atoms with no oxygen or nitrogen, and an
		 * ambient O2 mass fraction of 0.23.
		 */
		public double d_carbon = 3, d_hydrogen = 8, d_oxygen, d_nitrogen;
		public double d_ambMassFracO2 = 0.23;
	}
	
	public static class Suppression implements Serializable
	{
		public UnitDouble d_criticalFlameTemp;
		public double d_limitingOxygenIndex;
	}
	
	public static class HRR implements Serializable
	{
		public UnitDouble hrrpuaUpperLimit;
		public UnitDouble hrrpuvUpperLimit;
	}
	
	public Reaction(final String name, final Byproducts byproducts)
	{
		super(name);
		d_byproducts = byproducts;
	}
	
	public boolean isActive()
	{
		return(d_active);
	}
	
	public Fuel getFuel()
	{
		return(d_fuel);
	}
	
	public Suppression getSuppression()
	{
		return(d_suppression);
	}
	
	public HRR getHRR()
	{
		return(d_hrr);
	}
	
	public Byproducts getByproducts()
	{
		return(d_byproducts);
	}
	
	// fields
	
	private boolean d_active = true;
	private Fuel d_fuel = new Fuel();
	/**
	 * Unlike the other parts this starts null, so getSuppression returns null unless the stored
	 * data supplies one.
	 */
	private Suppression d_suppression;
	private HRR d_hrr = new HRR();
	private Byproducts d_byproducts;
}
