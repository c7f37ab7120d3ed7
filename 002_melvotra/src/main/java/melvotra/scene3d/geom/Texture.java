/*
 * An image laid on a material, and whether it repeats over the surface.
 */
package melvotra.scene3d.geom;

import java.io.Serializable;
import java.util.Objects;

import melvotra.image.Image;

public class Texture implements Serializable
{
	public final Image image;
	public final boolean repeat;

	public Texture(Image image, boolean repeat)
	{
		this.image = image;
		this.repeat = repeat;
	}

	/**
	 * A texture of the image that repeats over the surface.
	 */
	public static Texture repeated(Image image)
	{
		return new Texture(image, true);
	}

	@Override
	public boolean equals(Object o)
	{
		return o instanceof Texture && Objects.equals(image, ((Texture)o).image) && repeat == ((Texture)o).repeat;
	}

	@Override
	public int hashCode()
	{
		return Objects.hashCode(image);
	}
}
