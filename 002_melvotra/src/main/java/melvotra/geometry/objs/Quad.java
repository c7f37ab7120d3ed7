/*
 * A four-cornered face.
 */
package melvotra.geometry.objs;

import javax.vecmath.Point3d;

public class Quad extends PolyLine implements IPolygon
{
	public Quad(Point3d a, Point3d b, Point3d c, Point3d d)
	{
		// Corners in order a, b, c, d; as a polygon, d joins back to a.
		super(new Point3d[] { a, b, c, d });
	}
}
