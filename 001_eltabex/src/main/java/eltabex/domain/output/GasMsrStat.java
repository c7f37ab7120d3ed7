package eltabex.domain.output;

import eltabex.domain.quantity.IQuantity;
import melvotra.geometry.objs.IGeom;

/**
 * A statistic of a quantity of the gas over a region.
 */
public class GasMsrStat extends AMsrStat
{
	public GasMsrStat(final String name, final IQuantity quantity, final IGeom geom, final int stats)
	{
		super(name, quantity, geom, stats);
	}
}
