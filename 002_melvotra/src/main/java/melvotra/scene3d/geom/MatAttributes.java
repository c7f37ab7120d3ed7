/*
 * The colour and the texture image of each channel of a material.
 */
package melvotra.scene3d.geom;

import java.awt.Color;
import java.io.Serializable;
import java.util.EnumMap;
import java.util.Map;

import melvotra.image.Image;

public class MatAttributes implements Serializable
{
	private final Map<MatChannel, Color> d_colors = new EnumMap<MatChannel, Color>(MatChannel.class);
	private final Map<MatChannel, Image> d_textures = new EnumMap<MatChannel, Image>(MatChannel.class);

	public Color getColor(MatChannel ch)
	{
		return d_colors.get(ch);
	}

	public void setColor(MatChannel ch, Color c)
	{
		d_colors.put(ch, c);
	}

	public Image getTexture(MatChannel ch)
	{
		return d_textures.get(ch);
	}

	public void setTexture(MatChannel ch, Image img)
	{
		d_textures.put(ch, img);
	}
}
