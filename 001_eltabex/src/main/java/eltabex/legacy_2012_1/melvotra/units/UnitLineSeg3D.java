package eltabex.legacy_2012_1.melvotra.units;

import java.io.Serializable;

import org.jscience.physics.units.Unit;

/**
 * A line segment with its unit, as the 2012.1 format saved it.
 */
public class UnitLineSeg3D implements Serializable
{
	// fields
	
	public double p1x, p1y, p1z, p2x, p2y, p2z;
	public Unit unit;
}
