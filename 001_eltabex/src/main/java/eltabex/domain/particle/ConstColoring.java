/*
 * Colours every particle of a class with the one colour given at construction.
 */
package eltabex.domain.particle;

import java.awt.Color;

/**
 * Particles of one colour.
 */
public class ConstColoring implements IColoring
{
	public ConstColoring(final Color color)
	{
		d_color = color;
	}
	
	public Color getColor()
	{
		return(d_color);
	}
	
	// fields
	
	private final Color d_color;
}
