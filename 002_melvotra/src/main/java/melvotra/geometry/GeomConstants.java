/*
 * Shared geometry constants.
 */
package melvotra.geometry;

import javax.vecmath.Point3d;

public class GeomConstants
{
	/**
	 * One shared mutable point; changing it in place changes it for every user.
	 */
	public static final Point3d PNT3D_ORIGIN = new Point3d(0, 0, 0);
}
