/*
 * Measuring device at a free point that passes a null quantity up. It holds a bead diameter,
 * density and specific heat plus an emissivity. Only the location is set by the constructor;
 * emissivity starts at 0.85 and the bead values start null.
 */
package eltabex.legacy_2012_1.domain.devices.measurers;

import eltabex.legacy_2012_1.domain.geom.FreePointLoc;
import eltabex.legacy_2012_1.melvotra.units.UnitDouble;

public class Thermocouple extends AMeasuringDevc
{
	public Thermocouple(final String name, final FreePointLoc location)
	{
		super(name, null);
		d_location = location;
	}
	
	public UnitDouble getBeadDiameter()
	{
		return(d_beadDiameter);
	}
	
	public double getEmissivity()
	{
		return(d_emissivity);
	}
	
	public UnitDouble getBeadDensity()
	{
		return(d_beadDensity);
	}
	
	public UnitDouble getBeadSpecHeat()
	{
		return(d_beadSpecHeat);
	}
	
	public FreePointLoc getLocation()
	{
		return(d_location);
	}
	
	// fields
	
	private UnitDouble d_beadDiameter;
	private double d_emissivity = 0.85;
	private UnitDouble d_beadDensity;
	private UnitDouble d_beadSpecHeat;
	private FreePointLoc d_location;
}
