/*
 * Named Composite of Isosurface objects, passing Isosurface.class to Composite.
 */
package eltabex.legacy_2012_1.domain.output;

import eltabex.legacy_2012_1.domain.Composite;

public class IsosurfaceMgr extends Composite<Isosurface>
{
	public IsosurfaceMgr(final String name)
	{
		super(name, Isosurface.class);
	}
}
