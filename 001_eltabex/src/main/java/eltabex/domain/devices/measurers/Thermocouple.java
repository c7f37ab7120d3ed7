/*
 * A thermocouple in the gas whose device location comes from the free point's coordinates, with
 * the point's orientation not passed on. The bead's diameter, emissivity, density and specific
 * heat are stored exactly as given, with no range checks.
 */
package eltabex.domain.devices.measurers;

import eltabex.domain.geom.FreePointLoc;
import melvotra.units.UnitDouble;

public class Thermocouple extends AMeasuringDevc
{
	public Thermocouple(final String name, final UnitDouble beadDiameter, final double emissivity,
		final UnitDouble beadDensity, final UnitDouble beadSpecHeat, final FreePointLoc loc)
	{
		super(name, "THERMOCOUPLE", loc.getPoint());
		d_beadDiameter = beadDiameter;
		d_emissivity = emissivity;
		d_beadDensity = beadDensity;
		d_beadSpecHeat = beadSpecHeat;
	}
	
	// fields
	
	private final UnitDouble d_beadDiameter;
	/**
	 * Emissivity is a plain double, unlike the other bead properties, which carry units.
	 */
	private final double d_emissivity;
	private final UnitDouble d_beadDensity;
	private final UnitDouble d_beadSpecHeat;
}
