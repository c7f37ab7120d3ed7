package eltabex.legacy_2012_1.domain.evac;

import eltabex.legacy_2012_1.domain.geom.FDSObject;

/**
 * A door evacuating people go through.
 */
public class Door extends FDSObject
{
	public Door(final String name)
	{
		super(name);
	}
}
