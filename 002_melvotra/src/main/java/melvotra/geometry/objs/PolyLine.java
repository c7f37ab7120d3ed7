/*
 * An open curve through its vertices in order.
 */
package melvotra.geometry.objs;

import javax.vecmath.Point3d;

public class PolyLine implements ILinearCurve
{
	private final Point3d[] d_pts;

	public PolyLine(Point3d[] pts)
	{
		// Each point is copied, so later changes to the caller's array or points leave the line
		// unchanged.
		d_pts = new Point3d[pts.length];
		for (int i = 0; i < pts.length; i++)
		{
			d_pts[i] = new Point3d(pts[i]);
		}
	}

	public int getNumVerts()
	{
		return d_pts.length;
	}

	public Point3d getVert(int i)
	{
		// Returns a copy; an index outside 0 to getNumVerts() - 1 throws.
		return new Point3d(d_pts[i]);
	}
}
