/*
 * An axis-aligned rectangle given by two opposite corners that share one coordinate.
 */
package melvotra.geometry.objs;

import java.io.Serializable;

import javax.vecmath.Point3d;

import melvotra.geometry.AABox;

public class AARectangle implements IGeom
{
	private final Point3d d_a, d_b;

	public AARectangle(Point3d a, Point3d b)
	{
		d_a = new Point3d(a);
		d_b = new Point3d(b);
	}

	/**
	 * Adds the corners to the box and returns it.
	 */
	public AABox getBoundingBox(AABox box)
	{
		box.add(new Point3d[] { d_a, d_b });
		return box;
	}
}
