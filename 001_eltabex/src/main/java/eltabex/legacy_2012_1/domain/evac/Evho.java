package eltabex.legacy_2012_1.domain.evac;

import eltabex.legacy_2012_1.domain.geom.FDSObject;

/**
 * A region evacuating people keep out of.
 */
public class Evho extends FDSObject
{
	public Evho(final String name)
	{
		super(name);
	}
}
