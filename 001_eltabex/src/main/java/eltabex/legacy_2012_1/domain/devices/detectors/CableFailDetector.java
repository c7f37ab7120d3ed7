/*
 * Point detector that adds a CableInfo record holding mass per length, failure temperature,
 * diameter and jacket thickness. The record is created along with the detector and is never
 * replaced in this class, so getCableInfo is not null and its public fields are edited in place.
 */
package eltabex.legacy_2012_1.domain.devices.detectors;

import java.io.Serializable;

import eltabex.legacy_2012_1.domain.geom.FreePointLoc;
import eltabex.legacy_2012_1.melvotra.units.UnitDouble;

public class CableFailDetector extends APointDetector
{
	public static class CableInfo implements Serializable
	{
		public UnitDouble massPerLength;
		public UnitDouble failureTemp;
		public UnitDouble diameter;
		public UnitDouble jacketThickness;
	}
	
	public CableFailDetector(final String name, final FreePointLoc location)
	{
		super(name, location);
	}
	
	public CableInfo getCableInfo()
	{
		return(d_cableInfo);
	}
	
	// fields
	
	private CableInfo d_cableInfo = new CableInfo();
}
