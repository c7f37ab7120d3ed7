/*
 * Generic particle description built with a plain default Pyrolysis for water.
 */
package eltabex.legacy_2012_1.domain.particle;

/**
 * A water droplet.
 */
public class WaterPartDesc extends GenericPartDesc
{
	public WaterPartDesc()
	{
		super(new Pyrolysis());
	}
}
