package eltabex.domain.boundcond.surf;

import java.awt.Color;

import eltabex.domain.NamedPyroObject;

public class Surface extends NamedPyroObject
{
	public Surface(final String name, final Color color)
	{
		super(name);
		d_color = color;
	}
	
	public Color getColor()
	{
		return(d_color);
	}
	
	// fields
	
	private Color d_color;
}
