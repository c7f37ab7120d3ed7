package eltabex.domain.output;

import org.jscience.physics.units.SI;

import eltabex.domain.NamedPyroObject;
import eltabex.domain.quantity.IQuantity;
import melvotra.geometry.objs.AABoxGeom;
import melvotra.geometry.objs.IGeom;

import melvotra.units.UnitAABox;

/**
 * Output of a statistic (e.g. MEAN) of a quantity over a box.
 */
public abstract class AMsrStat extends NamedPyroObject implements IMeasurementStat
{
	public AMsrStat(final String name, final String quantity, final String statistic, final UnitAABox geom)
	{
		super(name);
		d_quantity = quantity;
		d_statistic = statistic;
		d_geom = geom;
	}
	
	/**
	 * A statistic of the given quantity over the box of the geometry; stats
	 * holds a bit for each statistic, of which the first set is written.
	 */
	public AMsrStat(final String name, final IQuantity quantity, final IGeom geom, final int stats)
	{
		this(name, quantity.get().getFDSName(),
			STATISTICS[Math.max(0, Integer.numberOfTrailingZeros(stats)) % STATISTICS.length],
			geom instanceof AABoxGeom ? new UnitAABox(((AABoxGeom)geom).min.x, ((AABoxGeom)geom).min.y,
				((AABoxGeom)geom).min.z, ((AABoxGeom)geom).max.x, ((AABoxGeom)geom).max.y,
				((AABoxGeom)geom).max.z, SI.METER) : null);
	}
	
	public String getQuantity()
	{
		return(d_quantity);
	}
	
	public String getStatistic()
	{
		return(d_statistic);
	}
	
	public UnitAABox getGeom()
	{
		return(d_geom);
	}
	
	// fields
	
	private static final String[] STATISTICS = {"MEAN", "MIN", "MAX", "VOLUME INTEGRAL",
		"MASS INTEGRAL", "AREA INTEGRAL", "SURFACE INTEGRAL"};
	
	private final String d_quantity;
	private final String d_statistic;
	private final UnitAABox d_geom;
}
