package eltabex.geom;

import org.jscience.physics.units.SI;
import org.jscience.physics.units.Unit;

/**
 * The unit of the lengths geometry is kept in.
 */
public class Geometry
{
	public static final Unit LU = SI.METER;
}
