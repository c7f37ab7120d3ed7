/*
 * A 3D line segment between two points in one length unit.
 */
package melvotra.units;

import java.io.Serializable;

import org.jscience.physics.units.Unit;

public class UnitLineSeg3D implements Serializable
{
	private static final long serialVersionUID = 1L;

	public final UnitPoint3D p1;
	public final UnitPoint3D p2;

	public UnitLineSeg3D(double p1x, double p1y, double p1z, double p2x, double p2y, double p2z, Unit unit)
	{
		p1 = new UnitPoint3D(p1x, p1y, p1z, unit);
		p2 = new UnitPoint3D(p2x, p2y, p2z, unit);
	}
}
