/*
 * A box-shaped geometry object; its corners are public.
 */
package melvotra.geometry.objs;


import javax.vecmath.Point3d;

import melvotra.geometry.AABox;

public class AABoxGeom implements IGeom
{
	public final Point3d min;
	public final Point3d max;

	public AABoxGeom(AABox box)
	{
		min = new Point3d(box.getMin());
		max = new Point3d(box.getMax());
	}
}
