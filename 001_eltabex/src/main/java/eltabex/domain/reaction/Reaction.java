/*
 * A named combustion reaction with custom record properties: its fuel species and atom counts, its
 * energy release as EPUMO2 or heat of combustion, its CO and soot yields, and its suppression
 * settings. The defaults are C 3 and H 8, EPUMO2 13100, a critical flame temperature of 1427, an
 * ideal flag that is off and suppression that is on, with units from the SI unit system. The heat
 * of combustion and the auto-ignition temperature are stored as constant Variants: their setters
 * wrap plain values, while their getters return the Variant. A reaction is inactive unless the
 * two-argument constructor sets it active.
 */
package eltabex.domain.reaction;

import eltabex.domain.CustomFDSProps;
import eltabex.domain.ExSpec;
import eltabex.domain.ICustomFDSPropsContainer;
import eltabex.domain.NamedPyroObject;
import eltabex.domain.variant.Variant;
import eltabex.unitsystem.SIUS;

import melvotra.units.UnitDouble;

/**
 * The combustion reaction: its fuel, the fuel's atoms, the energy it
 * releases, its byproduct yields and its suppression. A reaction starts
 * with the simulator's defaults.
 */
public class Reaction extends NamedPyroObject implements ICustomFDSPropsContainer
{
	public enum EnergyRelease
	{
		EPUMO2, HEAT_OF_COMBUSTION
	}
	
	/**
	 * A reaction that is active or not.
	 */
	public Reaction(final String name, final boolean active)
	{
		// The defaults are set first, then the flag; the one-argument constructor leaves the flag
		// false.
		this(name);
		d_active = active;
	}
	
	public Reaction(final String name)
	{
		super(name);
		// A fresh SI unit system supplies the units of every default value set below.
		SIUS us = new SIUS();
		d_epumo2 = new UnitDouble(13100, us.getHeatOfCombustion());
		// The heat of combustion starts at 0, while the energy type starts as EPUMO2.
		d_hoc = new Variant(Variant.Type.CONSTANT, new UnitDouble(0, us.getHeatOfCombustion()));
		d_critFlameTemp = new UnitDouble(1427, us.getTempUnit());
		d_autoIgnitionTemp = new Variant(Variant.Type.CONSTANT, new UnitDouble(-273, us.getTempUnit()));
		d_hrrpuvAvg = new UnitDouble(2500, us.getHRRPUVUnit());
		d_hrrpuaSheet = new UnitDouble(200, us.getHRRPUAUnit());
	}
	
	public boolean isActive()
	{
		return(d_active);
	}
	
	public void setActive(final boolean active)
	{
		d_active = active;
	}
	
	/**
	 * Sets the fuel's numbers of hydrogen, carbon, oxygen and nitrogen atoms.
	 */
	public void setFuelComp(final double h, final double c, final double o, final double n)
	{
		d_h = h;
		d_c = c;
		d_o = o;
		d_n = n;
	}
	
	/**
	 * Sets both yields; the soot hydrogen fraction has its own setter and starts at 0.1.
	 */
	public void setYields(final double coYield, final double sootYield)
	{
		d_coYield = coYield;
		d_sootYield = sootYield;
	}
	
	@Override
	public CustomFDSProps getCustomFDSProps(final String recType)
	{
		// Custom properties belong only to the REAC record. Any other record type gets a new empty
		// set on each call, so changes made to that set never reach this reaction.
		return("REAC".equals(recType) ? getCustomFDSProps() : new CustomFDSProps());
	}
	
	public ExSpec getFuel()
	{
		return(d_fuel);
	}
	
	public void setFuel(final ExSpec fuel)
	{
		d_fuel = fuel;
	}
	
	public double getC()
	{
		return(d_c);
	}
	
	public void setC(final double c)
	{
		d_c = c;
	}
	
	public double getH()
	{
		return(d_h);
	}
	
	public void setH(final double h)
	{
		d_h = h;
	}
	
	public double getO()
	{
		return(d_o);
	}
	
	public void setO(final double o)
	{
		d_o = o;
	}
	
	public double getN()
	{
		return(d_n);
	}
	
	public void setN(final double n)
	{
		d_n = n;
	}
	
	public UnitDouble getEpumo2()
	{
		return(d_epumo2);
	}
	
	public void setEpumo2(final UnitDouble epumo2)
	{
		d_epumo2 = epumo2;
	}
	
	public Variant getHeatOfCombustion()
	{
		return(d_hoc);
	}
	public void setHeatOfCombustion(final UnitDouble hoc)
	{
		// The value is wrapped as a constant Variant, so this method can only ever store a
		// constant one.
		d_hoc = new Variant(Variant.Type.CONSTANT, hoc);
	}
	
	public EnergyRelease getEnergyType()
	{
		return(d_energyType);
	}
	
	public void setEnergyType(final EnergyRelease type)
	{
		d_energyType = type;
	}
	
	public boolean isIdeal()
	{
		return(d_ideal);
	}
	
	public void setIdeal(final boolean ideal)
	{
		d_ideal = ideal;
	}
	
	public double getCOYield()
	{
		return(d_coYield);
	}
	
	public void setCOYield(final double yield)
	{
		d_coYield = yield;
	}
	
	public double getSootYield()
	{
		return(d_sootYield);
	}
	
	public void setSootYield(final double yield)
	{
		d_sootYield = yield;
	}
	
	public double getSootHFraction()
	{
		return(d_sootHFraction);
	}
	
	public void setSootHFraction(final double fraction)
	{
		d_sootHFraction = fraction;
	}
	
	/**
	 * Reports the suppression flag, which is true by default.
	 */
	public boolean allowSuppression()
	{
		return(d_suppression);
	}
	
	public void setSuppression(final boolean suppression)
	{
		d_suppression = suppression;
	}
	
	public UnitDouble getCritFlameTemp()
	{
		return(d_critFlameTemp);
	}
	
	public void setCritFlameTemp(final UnitDouble temp)
	{
		d_critFlameTemp = temp;
	}
	
	public Variant getAutoIgnitionTemp()
	{
		return(d_autoIgnitionTemp);
	}
	public void setAutoIgnitionTemp(final UnitDouble temp)
	{
		// Wraps the value as a constant Variant, in the same way as the heat of combustion.
		d_autoIgnitionTemp = new Variant(Variant.Type.CONSTANT, temp);
	}
	
	public UnitDouble getHrrpuvAvg()
	{
		return(d_hrrpuvAvg);
	}
	
	public void setHrrpuvAvg(final UnitDouble hrrpuv)
	{
		d_hrrpuvAvg = hrrpuv;
	}
	
	public UnitDouble getHrrpuaSheet()
	{
		return(d_hrrpuaSheet);
	}
	
	public void setHrrpuaSheet(final UnitDouble hrrpua)
	{
		d_hrrpuaSheet = hrrpua;
	}
	
	// fields
	
	private boolean d_active;
	private ExSpec d_fuel;
	private double d_c = 3, d_h = 8, d_o = 0, d_n = 0;
	private UnitDouble d_epumo2;
	private Variant d_hoc;
	private EnergyRelease d_energyType = EnergyRelease.EPUMO2;
	private boolean d_ideal = false;
	private double d_coYield = 0, d_sootYield = 0, d_sootHFraction = 0.1;
	private boolean d_suppression = true;
	private UnitDouble d_critFlameTemp;
	private Variant d_autoIgnitionTemp;
	private UnitDouble d_hrrpuvAvg;
	private UnitDouble d_hrrpuaSheet;
}
