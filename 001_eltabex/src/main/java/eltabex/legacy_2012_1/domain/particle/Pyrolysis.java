package eltabex.legacy_2012_1.domain.particle;

import java.io.Serializable;

import eltabex.legacy_2012_1.domain.ExSpec;
import eltabex.legacy_2012_1.melvotra.units.UnitDouble;

/**
 * How a droplet melts and evaporates.
 */
public class Pyrolysis implements Serializable
{
	/**
	 * Whether the droplet evaporates: it has a vaporization temperature.
	 */
	public boolean evaporates()
	{
		return(d_vapTemp != null);
	}
	
	public ExSpec getVaporizationSpecies()
	{
		return(d_vapSpecies);
	}
	
	// fields
	
	private ExSpec d_vapSpecies;
	public UnitDouble d_meltingTemp;
	public UnitDouble d_vapTemp;
	public UnitDouble d_heatOfVap;
}
