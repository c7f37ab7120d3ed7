/*
 * Generic particle description built with a fresh FuelPyrolysis for fuel droplets.
 */
package eltabex.legacy_2012_1.domain.particle;

/**
 * A fuel droplet.
 */
public class FuelPartDesc extends GenericPartDesc
{
	public FuelPartDesc()
	{
		super(new FuelPyrolysis());
	}
}
