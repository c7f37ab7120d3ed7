/*
 * Models a detector that measures CABLE TEMPERATURE at a point. The cable's mass per length,
 * failure temperature, diameter and jacket thickness are held as public final fields of a
 * CableInfo. The location must be non-null, because APointDetector reads its point.
 */
package eltabex.domain.devices.detectors;

import java.io.Serializable;

import eltabex.domain.geom.FreePointLoc;
import melvotra.units.UnitDouble;

public class CableFailDetector extends APointDetector
{
	public static class CableInfo implements Serializable
	{
		public CableInfo(final UnitDouble massPerLength, final UnitDouble failureTemp,
			final UnitDouble diameter, final UnitDouble jacketThickness)
		{
			this.massPerLength = massPerLength;
			this.failureTemp = failureTemp;
			this.diameter = diameter;
			this.jacketThickness = jacketThickness;
		}
		
		public final UnitDouble massPerLength, failureTemp, diameter, jacketThickness;
	}
	
	public CableFailDetector(final String name, final FreePointLoc loc, final CableInfo info)
	{
		super(name, "CABLE TEMPERATURE", loc);
		d_info = info;
	}
	
	// fields
	
	private final CableInfo d_info;
}
