/*
 * An axis-aligned box that grows to hold the points added to it; empty until the first point.
 */
package melvotra.geometry;

import java.io.Serializable;

import javax.vecmath.Point3d;

public class AABox implements Serializable
{
	private Point3d d_min;
	private Point3d d_max;

	public void add(Point3d[] pts)
	{
		for (Point3d p : pts)
		{
			if (d_min == null)
			{
				d_min = new Point3d(p);
				d_max = new Point3d(p);
			}
			else
			{
				d_min.set(Math.min(d_min.x, p.x), Math.min(d_min.y, p.y), Math.min(d_min.z, p.z));
				d_max.set(Math.max(d_max.x, p.x), Math.max(d_max.y, p.y), Math.max(d_max.z, p.z));
			}
		}
	}

	public Point3d getMin()
	{
		return d_min;
	}

	public Point3d getMax()
	{
		return d_max;
	}
}
