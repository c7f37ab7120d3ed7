/*
 * A 3D point whose coordinates are measured in one length unit.
 */
package melvotra.units;

import java.io.Serializable;

import org.jscience.physics.units.Unit;

import melvotra.util.theUtil;

/**
 * Each coordinate can be read as a plain double or, through xu, yu and zu, wrapped with the
 * point's unit; a point (2, 3, 4) gives xu() = 2 in that unit.
 */
public class UnitPoint3D implements Serializable
{
	private static final long serialVersionUID = 1L;

	public final double x;
	public final double y;
	public final double z;
	public final Unit unit;

	public UnitPoint3D(double x, double y, double z, Unit unit)
	{
		this.x = x;
		this.y = y;
		this.z = z;
		this.unit = unit;
	}

	public UnitDouble xu()
	{
		return new UnitDouble(x, unit);
	}

	public UnitDouble yu()
	{
		return new UnitDouble(y, unit);
	}

	public UnitDouble zu()
	{
		return new UnitDouble(z, unit);
	}

	@Override
	public boolean equals(Object obj)
	{
		if (!(obj instanceof UnitPoint3D))
			return false;
		UnitPoint3D p = (UnitPoint3D)obj;
		// Coordinates must match exactly with ==, and the units must pass theUtil.equal.
		return x == p.x && y == p.y && z == p.z && theUtil.equal(unit, p.unit);
	}

	@Override
	public int hashCode()
	{
		// The unit is left out, so points that differ only in unit share a hash code, while equals
		// still tells them apart.
		return (Double.hashCode(x) * 31 + Double.hashCode(y)) * 31 + Double.hashCode(z);
	}
}
