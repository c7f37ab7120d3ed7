/*
 * Describes how a surface's temperature is set, in one of two forms that can be built only through
 * the static factories. The private constructor fills all five fields. Each factory leaves the
 * other form's fields null.
 */
package eltabex.domain.boundcond.surf;

import java.io.Serializable;

import eltabex.domain.TimeFunction;
import melvotra.units.UnitDouble;

/**
 * How a surface's temperature is held: by a net heat flux, or by a
 * temperature or heat flux that ramps up.
 */
public class TempRegulation implements Serializable
{
	public static TempRegulation newNetHeatFluxTR(final UnitDouble netHeatFlux)
	{
		// For example, a net heat flux form has null temperature, heat flux and rampup, and an
		// emissivity of 0.
		return(new TempRegulation(netHeatFlux, null, null, null, 0));
	}
	
	public static TempRegulation newFixedHeatFluxTR(final UnitDouble temperature, final UnitDouble heatFlux,
		final TimeFunction rampup, final double emissivity)
	{
		// This form leaves the net heat flux null. Emissivity is stored as a plain double without
		// a unit.
		return(new TempRegulation(null, temperature, heatFlux, rampup, emissivity));
	}
	
	private TempRegulation(final UnitDouble netHeatFlux, final UnitDouble temperature,
		final UnitDouble heatFlux, final TimeFunction rampup, final double emissivity)
	{
		d_netHeatFlux = netHeatFlux;
		d_temperature = temperature;
		d_heatFlux = heatFlux;
		d_rampup = rampup;
		d_emissivity = emissivity;
	}
	
	// fields
	
	private final UnitDouble d_netHeatFlux;
	private final UnitDouble d_temperature;
	private final UnitDouble d_heatFlux;
	private final TimeFunction d_rampup;
	private final double d_emissivity;
}
