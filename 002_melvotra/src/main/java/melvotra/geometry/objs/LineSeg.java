/*
 * A straight line between two points.
 */
package melvotra.geometry.objs;

import javax.vecmath.Point3d;

public class LineSeg extends PolyLine
{
	public LineSeg(Point3d a, Point3d b)
	{
		super(new Point3d[] { a, b });
	}
}
