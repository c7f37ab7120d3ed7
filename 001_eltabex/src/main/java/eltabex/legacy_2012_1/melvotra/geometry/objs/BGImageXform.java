package eltabex.legacy_2012_1.melvotra.geometry.objs;

import java.io.Serializable;

import javax.vecmath.Point2d;

/**
 * How a background image lies on the model, as the 2012.1 format saved it.
 */
public class BGImageXform implements Serializable
{
	// fields
	
	public Point2d anchorImage;
	public Point2d anchorModel;
	public Point2d aImage;
	public Point2d bImage;
	public double distABModel;
	public double abAngle;
}
