package eltabex.domain.geom;

import java.io.Serializable;

import melvotra.units.UnitDouble;
import melvotra.units.UnitPoint3D;

/**
 * A fire that spreads over a vent from a point at a rate.
 */
public class FireSpread implements Serializable
{
	public FireSpread(final UnitPoint3D origin, final UnitDouble rate)
	{
		d_origin = origin;
		d_rate = rate;
	}
	
	// fields
	
	private UnitPoint3D d_origin;
	private UnitDouble d_rate;
}
