package eltabex.legacy_2012_1.melvotra.units;

import java.io.Serializable;

import org.jscience.physics.units.Unit;

/**
 * An axis-aligned box with its unit, as the 2012.1 format saved it.
 */
public class UnitAABox implements Serializable
{
	public UnitAABox(final double minx, final double miny, final double minz,
		final double maxx, final double maxy, final double maxz, final Unit unit)
	{
		this.minx = minx;
		this.miny = miny;
		this.minz = minz;
		this.maxx = maxx;
		this.maxy = maxy;
		this.maxz = maxz;
		this.unit = unit;
	}
	
	// fields
	
	public final double minx, miny, minz, maxx, maxy, maxz;
	public final Unit unit;
}
