package eltabex.legacy_2012_1.domain.zones;

import java.awt.Color;

import eltabex.legacy_2012_1.domain.NamedPyroObject;
import eltabex.legacy_2012_1.melvotra.units.UnitAABox;

/**
 * A pressure zone of a 2012.1 model; the outer zone is all the rest.
 */
public class Zone extends NamedPyroObject
{
	public Zone(final String name, final UnitAABox box, final boolean outer)
	{
		super(name);
		d_box = box;
		d_outer = outer;
	}
	
	public UnitAABox getBox()
	{
		return(d_box);
	}
	
	public boolean isOuter()
	{
		return(d_outer);
	}
	
	public Color getColor()
	{
		return(d_color);
	}
	
	// fields
	
	private UnitAABox d_box;
	private boolean d_outer;
	private Color d_color;
}
