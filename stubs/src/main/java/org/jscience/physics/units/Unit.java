/*
 * Stand-in for JScience 3's org.jscience.physics.units.Unit, which no registry serves. Holds only
 * the members this program calls and hands the work on to JScience 4's javax.measure.unit.Unit.
 */
package org.jscience.physics.units;

import java.io.Serializable;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A unit of measure
 */
public class Unit implements Serializable
{
	private static final long serialVersionUID = 1L;

	/** The dimensionless unit */
	public static final Unit ONE = new Unit(javax.measure.unit.Unit.ONE);

	/** The wrapped JScience 4 unit */
	final javax.measure.unit.Unit<?> d_unit;

	Unit(javax.measure.unit.Unit<?> unit)
	{
		d_unit = unit;
	}

	/**
	 * Parses <tt>txt</tt> (e.g. "m", "ft", "kg/m^3") into a unit
	 */
	public static Unit valueOf(CharSequence txt)
	{
		return new Unit(javax.measure.unit.Unit.valueOf(txt));
	}

	/**
	 * @return the units of the SI and non-SI systems
	 */
	public static Set<Unit> getInstances()
	{
		Set<Unit> units = new LinkedHashSet<Unit>();
		for (javax.measure.unit.Unit<?> u : javax.measure.unit.SI.getInstance().getUnits())
			units.add(new Unit(u));
		for (javax.measure.unit.Unit<?> u : javax.measure.unit.NonSI.getInstance().getUnits())
			units.add(new Unit(u));
		return units;
	}

	public boolean isCompatible(Unit that)
	{
		return d_unit.isCompatible(that.d_unit);
	}

	public Unit multiply(Unit that)
	{
		return new Unit(d_unit.times(that.d_unit));
	}

	public Unit divide(Unit that)
	{
		return new Unit(d_unit.divide(that.d_unit));
	}

	public Unit pow(int n)
	{
		return new Unit(d_unit.pow(n));
	}

	/**
	 * @return the converter from this unit to <tt>that</tt>
	 */
	public Converter getConverterTo(Unit that)
	{
		return new Converter(d_unit.getConverterTo((javax.measure.unit.Unit) that.d_unit));
	}

	@Override
	public boolean equals(Object o)
	{
		return o instanceof Unit && d_unit.equals(((Unit)o).d_unit);
	}

	@Override
	public int hashCode()
	{
		return d_unit.hashCode();
	}

	@Override
	public String toString()
	{
		return d_unit.toString();
	}
}
