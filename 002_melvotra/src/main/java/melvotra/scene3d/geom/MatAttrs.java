/*
 * The colour and the texture of each channel of a material, and its opacity.
 */
package melvotra.scene3d.geom;

import java.awt.Color;
import java.io.Serializable;
import java.util.EnumMap;
import java.util.Map;

/**
 * Unset channels give null from getColor and getTexture, because both maps are EnumMaps that start
 * empty.
 */
public class MatAttrs implements Serializable
{
	private final Map<MatChannel, Color> d_colors = new EnumMap<MatChannel, Color>(MatChannel.class);
	private final Map<MatChannel, Texture> d_textures = new EnumMap<MatChannel, Texture>(MatChannel.class);
	/**
	 * The no-argument constructor keeps this at 1; only the three-argument constructor changes it,
	 * and there is no setter.
	 */
	private double d_opacity = 1;

	public MatAttrs()
	{
	}

	/**
	 * A material of the given diffuse colour and texture.
	 */
	public MatAttrs(Color diffuse, Texture texture, double opacity)
	{
		// A null diffuse colour or texture is stored as a present key with a null value, so that
		// object does not equal one made with new MatAttrs().
		d_colors.put(MatChannel.DIFFUSE, diffuse);
		d_textures.put(MatChannel.DIFFUSE, texture);
		d_opacity = opacity;
	}

	public Color getColor(MatChannel ch)
	{
		return d_colors.get(ch);
	}

	public void setColor(MatChannel ch, Color c)
	{
		d_colors.put(ch, c);
	}

	public Texture getTexture(MatChannel ch)
	{
		return d_textures.get(ch);
	}

	public void setTexture(MatChannel ch, Texture tex)
	{
		d_textures.put(ch, tex);
	}

	@Override
	public boolean equals(Object o)
	{
		return o instanceof MatAttrs && d_colors.equals(((MatAttrs)o).d_colors)
			&& d_textures.equals(((MatAttrs)o).d_textures) && d_opacity == ((MatAttrs)o).d_opacity;
	}

	@Override
	public int hashCode()
	{
		// Opacity is left out of the hash; this still fits equals, because equal objects have
		// equal maps.
		return d_colors.hashCode() ^ d_textures.hashCode();
	}
}
