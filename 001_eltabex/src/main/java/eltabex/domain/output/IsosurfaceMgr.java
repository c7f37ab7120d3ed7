/*
 * A named composite of Isosurface outputs, typed by Isosurface.class.
 */
package eltabex.domain.output;

import eltabex.domain.Composite;

public class IsosurfaceMgr extends Composite<Isosurface>
{
	public IsosurfaceMgr(final String name)
	{
		super(name, Isosurface.class);
	}
}
