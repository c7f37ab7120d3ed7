package eltabex.domain.boundcond.surf;

import java.awt.Color;

import eltabex.domain.NamedPyroObject;
import eltabex.domain.appearance.Appearance;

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
	
	public Appearance getAppearance()
	{
		return(d_appearance);
	}
	
	public void setAppearance(final Appearance appearance)
	{
		d_appearance = appearance;
	}
	
	// fields
	
	private Appearance d_appearance;
	
	private Color d_color;
}
