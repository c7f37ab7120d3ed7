/*
 * Particle coloring that holds one color in a public field.
 */
package eltabex.legacy_2012_1.domain.particle;

import java.awt.Color;

public class ConstColoring implements IColoring
{
	public Color d_color;
}
