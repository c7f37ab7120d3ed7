package eltabex.domain.boundcond.surf;

import java.awt.Color;

import eltabex.domain.NamedPyroObject;
import eltabex.domain.appearance.Material;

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
	
	public Material getAppearance()
	{
		return(d_appearance);
	}
	
	public void setAppearance(final Material appearance)
	{
		d_appearance = appearance;
	}
	
	// fields
	
	private Material d_appearance;
	
	private Color d_color;
}
