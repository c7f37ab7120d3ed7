package eltabex.io.fds;

import eltabex.domain.IPyroObject;
import eltabex.domain.geom.FDSObject;

import melvotra.util.IObjectFilter;

/**
 * Leaves out the geometry objects that are disabled.
 */
public class EnabledFilter implements IObjectFilter<IPyroObject>
{
	@Override
	public boolean shouldFilter(final IPyroObject obj)
	{
		return(obj instanceof FDSObject && !((FDSObject)obj).isEnabled());
	}
}
