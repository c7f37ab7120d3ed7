/*
 * Serializable record of a floor plan's background image: the 2012.1 image, the transform that
 * places it on the model, and an opacity that starts at 1.
 */
package eltabex.legacy_2012_1.domain.texture;

import java.io.Serializable;

import eltabex.legacy_2012_1.melvotra.geometry.objs.BGImageXform;
import eltabex.legacy_2012_1.melvotra.image.Image;

/**
 * An image laid under a floor's plan.
 */
public class ModelImage implements Serializable
{
	public Image getImage()
	{
		return(d_image);
	}
	
	public BGImageXform getLWTransform()
	{
		return(d_xform);
	}
	
	public float getOpacity()
	{
		return(d_opacity);
	}
	
	// fields
	
	private Image d_image;
	private BGImageXform d_xform;
	private float d_opacity = 1;
}
