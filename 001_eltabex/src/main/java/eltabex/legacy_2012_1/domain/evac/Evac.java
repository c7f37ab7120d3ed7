/*
 * Names a place where evacuees start; it holds nothing beyond FDSObject's state.
 */
package eltabex.legacy_2012_1.domain.evac;

import eltabex.legacy_2012_1.domain.geom.FDSObject;

/**
 * Where evacuating people start.
 */
public class Evac extends FDSObject
{
	public Evac(final String name)
	{
		super(name);
	}
}
