/*
 * A named statistic of one quantity over an IGeom region, with an int holding its statistic
 * options. All three values are fixed at construction; SolidMsrStat extends it with surfaces.
 */
package eltabex.legacy_2012_1.domain.output;

import eltabex.legacy_2012_1.domain.NamedPyroObject;
import eltabex.legacy_2012_1.domain.quantity.IQuantity;
import eltabex.legacy_2012_1.melvotra.geometry.objs.IGeom;

public class GasMsrStat extends NamedPyroObject implements IMeasurementStat
{
	public GasMsrStat(final String name, final IQuantity quantity, final IGeom geom, final int stats)
	{
		super(name);
		d_quantity = quantity;
		d_geom = geom;
		d_stats = stats;
	}
	
	public IQuantity getQuantity()
	{
		return(d_quantity);
	}
	
	public IGeom getGeom()
	{
		return(d_geom);
	}
	
	public int getStats()
	{
		return(d_stats);
	}
	
	// fields
	
	private IQuantity d_quantity;
	private IGeom d_geom;
	private int d_stats;
}
