package eltabex.legacy_2012_1.domain.evac;

import eltabex.legacy_2012_1.domain.geom.FDSObject;

/**
 * A place where evacuating people enter the model.
 */
public class Entr extends FDSObject
{
	public Entr(final String name)
	{
		super(name);
	}
}
