/*
 * Makes polygons from points.
 */
package melvotra.geometry.objs;

import javax.vecmath.Point3d;

public class PolyUtil
{
	/**
	 * Returns the polygon through the points; a last point equal to the first only closes it.
	 */
	public static IPolygon newPoly(Point3d[] pts)
	{
		int n = pts.length > 1 && pts[0].equals(pts[pts.length - 1]) ? pts.length - 1 : pts.length;
		Point3d[] verts = new Point3d[n];
		System.arraycopy(pts, 0, verts, 0, n);
		return new Polygon(verts);
	}

	private static class Polygon extends PolyLine implements IPolygon
	{
		Polygon(Point3d[] pts)
		{
			super(pts);
		}
	}
}
