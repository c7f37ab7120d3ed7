package eltabex.domain.output;

import eltabex.domain.NamedPyroObject;

import melvotra.units.UnitAABox;

/**
 * Output of a statistic (e.g. MEAN) of a quantity over a box.
 */
public class AMsrStat extends NamedPyroObject
{
	public AMsrStat(final String name, final String quantity, final String statistic, final UnitAABox geom)
	{
		super(name);
		d_quantity = quantity;
		d_statistic = statistic;
		d_geom = geom;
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
	
	private final String d_quantity;
	private final String d_statistic;
	private final UnitAABox d_geom;
}
