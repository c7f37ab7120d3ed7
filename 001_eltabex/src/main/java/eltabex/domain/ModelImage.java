package eltabex.domain;

import java.io.Serializable;

import melvotra.geometry.objs.BGImageXform;
import melvotra.image.Image;

/**
 * An image laid under a floor's plan, where it lies and how opaque it is.
 */
public class ModelImage implements Serializable
{
	public ModelImage(final Image image, final BGImageXform xform, final float opacity)
	{
		d_image = image;
		d_xform = xform;
		d_opacity = opacity;
	}
	
	// fields
	
	private Image d_image;
	private BGImageXform d_xform;
	private float d_opacity;
}
