/*
 * Static helpers for points and vectors.
 */
package melvotra.geometry;

import javax.vecmath.Point3d;
import javax.vecmath.Vector3d;

public class Util3D
{
	public static Point3d add(Point3d p, Vector3d v)
	{
		Point3d r = new Point3d(p);
		r.add(v);
		return r;
	}
}
