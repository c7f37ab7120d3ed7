/*
 * Describes one mesh: a box between two corner points with a cell count on each axis, both fixed
 * at construction. Colour, time-step sync and the evacuation settings can only be changed through
 * their setters.
 */
package eltabex.domain;

import java.awt.Color;
import java.util.List;

import melvotra.units.UnitDouble;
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
	
	/**
	 * A mesh whose axes are divided into the cells of the given sizes.
	 */
	public Grid(final String name, final UnitPoint3D min, final UnitPoint3D max,
		final List<UnitDouble> xDiv, final List<UnitDouble> yDiv, final List<UnitDouble> zDiv)
	{
		// Each axis gets as many divisions as there are sizes in its list; for example, x sizes of
		// 0.1, 0.1 and 0.2 give three x divisions.
		this(name, min, max, xDiv.size(), yDiv.size(), zDiv.size());
	}
	
	public void setColor(final Color color)
	{
		d_color = color;
	}
	
	public void setSyncTimeStep(final boolean sync)
	{
		d_syncTimeStep = sync;
	}
	
	public void setEvacuation(final boolean evacuation)
	{
		d_evacuation = evacuation;
	}
	
	public void setEvacHumans(final boolean evacHumans)
	{
		d_evacHumans = evacHumans;
	}
	
	public void setEvacZOffset(final UnitDouble offset)
	{
		d_evacZOffset = offset;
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
	/**
	 * Division counts are final, so resizing a mesh means building a new Grid.
	 */
	private final int d_xDiv;
	private final int d_yDiv;
	private final int d_zDiv;
	private Color d_color;
	private boolean d_syncTimeStep;
	private boolean d_evacuation;
	private boolean d_evacHumans;
	private UnitDouble d_evacZOffset;
}
