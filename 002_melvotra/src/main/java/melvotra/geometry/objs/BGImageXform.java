/*
 * How a background image lies on the model: an anchor point of the image at
 * a point of the model, and two image points a known model distance apart.
 */
package melvotra.geometry.objs;

import java.io.Serializable;

import javax.vecmath.Point2d;

public class BGImageXform implements Serializable
{
	public final Point2d anchorImage;
	public final Point2d anchorModel;
	public final Point2d aImage;
	public final Point2d bImage;
	public final double distABModel;
	public final double abAngle;

	public BGImageXform(Point2d anchorImage, Point2d anchorModel, Point2d aImage, Point2d bImage,
		double distABModel, double abAngle)
	{
		this.anchorImage = anchorImage;
		this.anchorModel = anchorModel;
		this.aImage = aImage;
		this.bImage = bImage;
		this.distABModel = distABModel;
		this.abAngle = abAngle;
	}
}
