package eltabex.domain.geom;

import eltabex.domain.NamedPyroObject;

/**
 * A model object with a place in the geometry.
 */
public abstract class FDSObject extends NamedPyroObject
{
	public FDSObject(final String name)
	{
		super(name);
	}
}
