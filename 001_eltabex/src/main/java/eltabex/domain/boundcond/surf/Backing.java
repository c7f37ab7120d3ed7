/*
 * Describes what lies behind a layered surface: one of two shared constants, told apart only by
 * reference, or an air gap that carries an air temperature.
 */
package eltabex.domain.boundcond.surf;

import java.io.Serializable;

import melvotra.units.UnitDouble;

/**
 * What lies behind a layered surface.
 */
public class Backing implements Serializable
{
	public static final Backing EXPOSED = new Backing();
	public static final Backing INSULATED = new Backing();
	
	public static class AirGap extends Backing
	{
		public AirGap(final UnitDouble airTemp)
		{
			d_airTemp = airTemp;
		}
		
		private final UnitDouble d_airTemp;
	}
}
