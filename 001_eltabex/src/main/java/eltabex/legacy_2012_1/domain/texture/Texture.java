/*
 * Serializable holder of one 2012.1 image used as a texture; getImage returns it.
 */
package eltabex.legacy_2012_1.domain.texture;

import java.io.Serializable;

import eltabex.legacy_2012_1.melvotra.image.Image;

public class Texture implements Serializable
{
	public Image getImage()
	{
		return(d_image);
	}
	
	// fields
	
	private Image d_image;
}
