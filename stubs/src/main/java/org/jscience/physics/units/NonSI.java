/*
 * Stand-in for JScience 3's org.jscience.physics.units.NonSI: the non-SI units this program
 * names, taken from JScience 4's javax.measure.unit.NonSI.
 */
package org.jscience.physics.units;

/**
 * Units outside the SI
 */
public final class NonSI
{
	public static final Unit FOOT = new Unit(javax.measure.unit.NonSI.FOOT);
	public static final Unit INCH = new Unit(javax.measure.unit.NonSI.INCH);
	public static final Unit PERCENT = new Unit(javax.measure.unit.NonSI.PERCENT);

	private NonSI()
	{
	}
}
