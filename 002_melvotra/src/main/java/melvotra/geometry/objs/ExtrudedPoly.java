/*
 * A solid made by moving a polygon along a vector.
 */
package melvotra.geometry.objs;

import javax.vecmath.Vector3d;

public class ExtrudedPoly implements IGeom
{
	private final IPolygon d_poly;
	private final Vector3d d_extrusion;

	public ExtrudedPoly(IPolygon poly, Vector3d extrusion)
	{
		d_poly = poly;
		d_extrusion = new Vector3d(extrusion);
	}

	public IPolygon getPoly()
	{
		return d_poly;
	}

	public Vector3d getExtrusion()
	{
		return new Vector3d(d_extrusion);
	}
}
