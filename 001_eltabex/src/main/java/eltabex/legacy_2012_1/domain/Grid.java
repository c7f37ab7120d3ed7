/*
 * Describes one mesh by two corner points and one list of cell sizes per axis, all fixed at
 * construction. Display and evacuation settings are kept in public mutable fields. Getters return
 * the stored references, so no copies are made anywhere in this class.
 */
package eltabex.legacy_2012_1.domain;

import java.awt.Color;
import java.util.List;

import eltabex.legacy_2012_1.melvotra.units.UnitDouble;
import eltabex.legacy_2012_1.melvotra.units.UnitPoint3D;

/**
 * A mesh of a 2012.1 model; each axis is divided into the cells its list
 * of cell sizes gives.
 */
public class Grid extends NamedPyroObject
{
	/**
	 * Keeps the passed division lists by reference, so later changes a caller makes to them show
	 * through the getters.
	 */
	public Grid(final String name, final UnitPoint3D min, final UnitPoint3D max,
		final List<UnitDouble> xDiv, final List<UnitDouble> yDiv, final List<UnitDouble> zDiv)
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
	
	public List<UnitDouble> getXDivisions()
	{
		return(d_xDiv);
	}
	
	public List<UnitDouble> getYDivisions()
	{
		return(d_yDiv);
	}
	
	public List<UnitDouble> getZDivisions()
	{
		return(d_zDiv);
	}
	
	public Color getColor()
	{
		return(d_color);
	}
	
	public boolean syncTimeStep()
	{
		return(d_syncTimeStep);
	}
	
	public boolean getEvacuation()
	{
		return(d_evacuation);
	}
	
	public boolean getEvacHumans()
	{
		return(d_evacHumans);
	}
	
	public UnitDouble getEvacZOffset()
	{
		return(d_evacZOffset);
	}
	
	// fields
	
	private final UnitPoint3D d_min;
	private final UnitPoint3D d_max;
	private final List<UnitDouble> d_xDiv;
	private final List<UnitDouble> d_yDiv;
	private final List<UnitDouble> d_zDiv;
	/**
	 * Public and not final, so whoever builds the grid sets them directly; unset ones stay null or
	 * false.
	 */
	public Color d_color;
	public boolean d_syncTimeStep;
	public boolean d_evacuation;
	public boolean d_evacHumans;
	public UnitDouble d_evacZOffset;
}
