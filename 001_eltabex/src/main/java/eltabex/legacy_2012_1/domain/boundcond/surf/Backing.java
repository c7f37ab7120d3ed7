/*
 * Backing kinds differ by subclass: exposed and insulated carry no data, and only the air gap adds
 * a temperature.
 */
package eltabex.legacy_2012_1.domain.boundcond.surf;

import java.io.Serializable;

import eltabex.legacy_2012_1.melvotra.units.UnitDouble;

/**
 * What lies behind a layered surface.
 */
public abstract class Backing implements Serializable
{
	public static class Exposed extends Backing {}
	
	public static class Insulated extends Backing {}
	
	public static class AirGap extends Backing
	{
		public UnitDouble d_airTemp;
	}
}
