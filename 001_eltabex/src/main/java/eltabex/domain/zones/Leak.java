package eltabex.domain.zones;

import eltabex.domain.APyroObject;
import melvotra.units.UnitDouble;

/**
 * A leak of the given area between two pressure zones.
 */
public class Leak extends APyroObject
{
	public Leak(final Zone zone1, final Zone zone2, final UnitDouble area)
	{
		this.zone1 = zone1;
		this.zone2 = zone2;
		d_area = area;
	}
	
	// fields
	
	private Zone zone1;
	private Zone zone2;
	private final UnitDouble d_area;
}
