package eltabex.domain.boundcond.mat;

import eltabex.domain.NamedPyroObject;

import melvotra.units.UnitDouble;

/**
 * A solid material of surface layers.
 */
public class Material extends NamedPyroObject
{
	public Material(final String name, final UnitDouble density, final UnitDouble conductivity, final UnitDouble specHeat)
	{
		super(name);
		d_density = density;
		d_conductivity = conductivity;
		d_specHeat = specHeat;
	}
	
	public UnitDouble getDensity()
	{
		return(d_density);
	}
	
	public UnitDouble getConductivity()
	{
		return(d_conductivity);
	}
	
	public UnitDouble getSpecificHeat()
	{
		return(d_specHeat);
	}
	
	// fields
	
	private final UnitDouble d_density;
	private final UnitDouble d_conductivity;
	private final UnitDouble d_specHeat;
}
