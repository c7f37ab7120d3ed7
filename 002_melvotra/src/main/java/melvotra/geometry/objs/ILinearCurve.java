/*
 * A curve of straight pieces between its vertices.
 */
package melvotra.geometry.objs;

import javax.vecmath.Point3d;

public interface ILinearCurve extends ICurve
{
	int getNumVerts();

	Point3d getVert(int i);
}
