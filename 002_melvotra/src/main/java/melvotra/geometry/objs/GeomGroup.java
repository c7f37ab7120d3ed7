/*
 * Several geometry objects taken as one.
 */
package melvotra.geometry.objs;

import java.util.ArrayList;
import java.util.List;

public class GeomGroup implements IGeom
{
	private final List<IGeom> d_geoms;

	public GeomGroup(List<IGeom> geoms)
	{
		// Copies the given list, so the caller's later changes to it never reach the group.
		d_geoms = new ArrayList<IGeom>(geoms);
	}

	public List<IGeom> getGeoms()
	{
		return d_geoms;
	}
}
