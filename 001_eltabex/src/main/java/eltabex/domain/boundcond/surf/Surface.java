/*
 * Gives a named surface its display color, an appearance material and a description of its
 * boundary kind. The color is fixed once the surface is built. The appearance and description can
 * be set later, and the two-argument constructor leaves both null.
 */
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
	
	public Surface(final String name, final Color color, final Material appearance, final ISurfDesc desc)
	{
		this(name, color);
		d_appearance = appearance;
		d_surfDesc = desc;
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
	
	public void setSurfDesc(final ISurfDesc desc)
	{
		d_surfDesc = desc;
	}
	
	// fields
	
	private Material d_appearance;
	
	private Color d_color;
	private ISurfDesc d_surfDesc;
}
