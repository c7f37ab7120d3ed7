/*
 * A double value tagged with its unit; getValue converts it to another compatible unit.
 */
package melvotra.units;

import java.io.Serializable;

import org.jscience.physics.units.Unit;

/**
 * Immutable; negate and abs return new instances in the same unit, so the unit stays with every
 * derived value.
 */
public class UnitDouble implements Serializable
{
	private final double d_value;
	private final Unit d_unit;

	public UnitDouble(double value, Unit unit)
	{
		d_value = value;
		d_unit = unit;
	}

	public static boolean areCompatible(Unit a, Unit b)
	{
		return a.isCompatible(b);
	}

	public UnitDouble negate()
	{
		return new UnitDouble(-d_value, d_unit);
	}

	public UnitDouble abs()
	{
		return new UnitDouble(Math.abs(d_value), d_unit);
	}

	public double getValueNoUnit()
	{
		return d_value;
	}

	public Unit getUnit()
	{
		return d_unit;
	}

	public double getValue(Unit unit)
	{
		// The stored value is converted through the unit's converter; for example, 1500 held in
		// millimetres and asked for in metres gives 1.5.
		return d_unit.getConverterTo(unit).convert(d_value);
	}

	@Override
	public boolean equals(Object o)
	{
		// The units must be equal, so 1 metre and 100 centimetres are not equal even though they
		// are the same length.
		return o instanceof UnitDouble && ((UnitDouble)o).d_value == d_value && ((UnitDouble)o).d_unit.equals(d_unit);
	}

	@Override
	public int hashCode()
	{
		return Double.hashCode(d_value) ^ d_unit.hashCode();
	}

	@Override
	public String toString()
	{
		// Gives the value, a space, then the unit's own text, such as "2.5 m".
		return d_value + " " + d_unit;
	}
}
