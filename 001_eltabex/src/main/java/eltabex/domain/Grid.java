package eltabex.domain;

import melvotra.units.UnitPoint3D;

/**
 * A computational mesh: a box divided into cells along each axis.
 */
public class Grid extends NamedPyroObject
{
	public Grid(final String name, final UnitPoint3D min, final UnitPoint3D max,
		final int xDiv, final int yDiv, final int zDiv)
	{
		super(name);
		d_min = min;
		d_max = max;
		d_xDiv = xDiv;
		d_yDiv = yDiv;
		d_zDiv = zDiv;
	}
	
	public UnitPoint3D getMinPoint()
	{
		return(d_min);
	}
	
	public UnitPoint3D getMaxPoint()
	{
		return(d_max);
	}
	
	public int getXDivisions()
	{
		return(d_xDiv);
	}
	
	public int getYDivisions()
	{
		return(d_yDiv);
	}
	
	public int getZDivisions()
	{
		return(d_zDiv);
	}
	
	// fields
	
	private final UnitPoint3D d_min;
	private final UnitPoint3D d_max;
	private final int d_xDiv;
	private final int d_yDiv;
	private final int d_zDiv;
}
