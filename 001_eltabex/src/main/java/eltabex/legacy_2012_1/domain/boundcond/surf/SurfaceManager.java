/*
 * A named Composite that takes Surface.class as its element class.
 */
package eltabex.legacy_2012_1.domain.boundcond.surf;

import eltabex.legacy_2012_1.domain.Composite;

public class SurfaceManager extends Composite<Surface>
{
	public SurfaceManager(final String name)
	{
		super(name, Surface.class);
	}
}
