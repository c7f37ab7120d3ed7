package eltabex.legacy_2012_1.domain.zones;

import eltabex.legacy_2012_1.domain.APyroObject;
import eltabex.legacy_2012_1.melvotra.units.UnitDouble;

/**
 * A leak between two pressure zones.
 */
public class Leak extends APyroObject
{
	public Zone zone1;
	public Zone zone2;
	public UnitDouble area;
}
