/*
 * Holds one species. The name and two flags are fixed at construction: whether the species is
 * predefined and whether it only applies under the mixture fraction model. Physical properties
 * live in public fields, and the getters return them unchanged.
 */
package eltabex.legacy_2012_1.domain;

import eltabex.legacy_2012_1.melvotra.units.UnitDouble;

/**
 * A species of a 2012.1 model.
 */
public class ExSpec extends NamedPyroObject
{
	public ExSpec(final String name, final boolean predefined, final boolean mixFracOnly)
	{
		super(name);
		d_predefined = predefined;
		d_mixFracOnly = mixFracOnly;
	}
	
	public boolean isPredefined()
	{
		return(d_predefined);
	}
	
	/**
	 * Overrides the base class's constant false with the flag given at construction, so the
	 * mixture fraction species that ExSpecList builds report true here.
	 */
	@Override
	public boolean isMixFracOnly()
	{
		return(d_mixFracOnly);
	}
	
	public double getMassFrac0()
	{
		return(d_massFrac0);
	}
	
	public UnitDouble getMolWt()
	{
		return(d_molWt);
	}
	
	public boolean getAbsorb()
	{
		return(d_absorb);
	}
	
	public int getDNSType()
	{
		return(d_dnsType);
	}
	
	public UnitDouble getSigma()
	{
		return(d_sigma);
	}
	
	public UnitDouble getEpsilonK()
	{
		return(d_epsilonK);
	}
	
	public UnitDouble getDiffusivity()
	{
		return(d_diffusivity);
	}
	
	public UnitDouble getViscosity()
	{
		return(d_viscosity);
	}
	
	public UnitDouble getMassExtinctionCoeff()
	{
		return(d_massExtinctionCoeff);
	}
	
	// fields
	
	private final boolean d_predefined;
	private final boolean d_mixFracOnly;
	/**
	 * Unlike the two flags above, these are public and not final, so any code may assign them
	 * after construction; unset ones keep Java defaults of 0, false or null.
	 */
	public double d_massFrac0;
	public UnitDouble d_molWt;
	public boolean d_absorb;
	public int d_dnsType;
	public UnitDouble d_sigma;
	public UnitDouble d_epsilonK;
	public UnitDouble d_diffusivity;
	public UnitDouble d_viscosity;
	public UnitDouble d_massExtinctionCoeff;
}
