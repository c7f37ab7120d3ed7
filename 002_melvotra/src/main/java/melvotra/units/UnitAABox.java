/*
 * An axis-aligned box given by its minimum and maximum corners in one length unit.
 */
package melvotra.units;

import java.io.Serializable;

import org.jscience.physics.units.Unit;

public class UnitAABox implements Serializable
{
	private static final long serialVersionUID = 1L;

	private final UnitPoint3D d_min;
	private final UnitPoint3D d_max;

	public UnitAABox(double minx, double miny, double minz, double maxx, double maxy, double maxz, Unit unit)
	{
		d_min = new UnitPoint3D(minx, miny, minz, unit);
		d_max = new UnitPoint3D(maxx, maxy, maxz, unit);
	}

	public UnitPoint3D getMin()
	{
		return d_min;
	}

	public UnitPoint3D getMax()
	{
		return d_max;
	}
}
