package eltabex.domain.output;

import java.util.List;

import eltabex.domain.boundcond.surf.Surface;
import eltabex.domain.quantity.IQuantity;
import melvotra.geometry.objs.IGeom;

/**
 * A statistic of a quantity over the given surfaces in a region.
 */
public class SolidMsrStat extends AMsrStat
{
	public SolidMsrStat(final String name, final IQuantity quantity, final IGeom geom,
		final List<Surface> surfaces, final int stats)
	{
		super(name, quantity, geom, stats);
		d_surfaces = surfaces;
	}
	
	// fields
	
	private final List<Surface> d_surfaces;
}
