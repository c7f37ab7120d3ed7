package eltabex.legacy_2006_2.geom;

import org.jscience.physics.units.SI;
import org.jscience.physics.units.Unit;

/**
 * The unit of the lengths geometry is stored in.
 */
public class Geometry
{
	public static final Unit GEOM_LENGTH_UNIT = SI.METER;
}
