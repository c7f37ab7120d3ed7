/*
 * Stand-in for JScience 3's org.jscience.physics.units.SI: the SI units this program names,
 * taken from JScience 4's javax.measure.unit.SI.
 */
package org.jscience.physics.units;

/**
 * SI units and prefixes
 */
public final class SI
{
	public static final Unit METER = new Unit(javax.measure.unit.SI.METRE);
	public static final Unit SECOND = new Unit(javax.measure.unit.SI.SECOND);
	public static final Unit KILOGRAM = new Unit(javax.measure.unit.SI.KILOGRAM);

	private SI()
	{
	}

	/**
	 * @return <tt>unit</tt> scaled by 10^-6
	 */
	public static Unit MICRO(Unit unit)
	{
		return new Unit(javax.measure.unit.SI.MICRO(unit.d_unit));
	}
}
