package eltabex.legacy_2012_1.domain.evac;

import eltabex.legacy_2012_1.domain.geom.FDSObject;

/**
 * A place where evacuating people leave the model.
 */
public class Exit extends FDSObject
{
	public Exit(final String name)
	{
		super(name);
	}
}
