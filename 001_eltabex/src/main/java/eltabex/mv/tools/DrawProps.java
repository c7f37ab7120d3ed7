package eltabex.mv.tools;

import eltabex.geom.Geometry;

import melvotra.units.UnitDouble;
import melvotra.util.PropertySet;

/**
 * The settings of the drawing tools; objects are drawn 1 m thick unless set
 * otherwise.
 */
public class DrawProps extends PropertySet
{
	public static final Prop<UnitDouble> THICKNESS = new Prop<UnitDouble>("thickness");
	
	public DrawProps()
	{
		set(THICKNESS, new UnitDouble(1, Geometry.LU));
	}
}
