package eltabex.legacy_2012_1.domain.evac;

import eltabex.legacy_2012_1.domain.geom.FDSObject;

/**
 * A corridor between evacuation meshes.
 */
public class Corr extends FDSObject
{
	public Corr(final String name)
	{
		super(name);
	}
}
