package eltabex.legacy_2012_1.domain.evac;

import eltabex.legacy_2012_1.domain.geom.FDSObject;

/**
 * An incline that evacuating people walk.
 */
public class Evss extends FDSObject
{
	public Evss(final String name)
	{
		super(name);
	}
}
