/*
 * A plane through a point, facing along its normal.
 */
package melvotra.geometry;

import javax.vecmath.Point3d;
import javax.vecmath.Vector3d;

public class Plane
{
	private final Point3d d_origin;
	private final Vector3d d_normal;

	public Plane(Point3d origin, Vector3d normal)
	{
		d_origin = new Point3d(origin);
		d_normal = new Vector3d(normal);
		d_normal.normalize();
	}

	public Point3d getOrigin()
	{
		return new Point3d(d_origin);
	}

	/**
	 * Returns a copy of the unit normal, which the caller may change.
	 */
	public Vector3d getNormal()
	{
		return new Vector3d(d_normal);
	}
}
