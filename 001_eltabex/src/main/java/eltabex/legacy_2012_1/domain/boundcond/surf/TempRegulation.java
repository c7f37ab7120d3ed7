package eltabex.legacy_2012_1.domain.boundcond.surf;

import java.io.Serializable;

import eltabex.legacy_2012_1.domain.TimeFunction;
import eltabex.legacy_2012_1.melvotra.units.UnitDouble;

/**
 * How a surface's temperature is held: by a net heat flux, or by a
 * temperature or heat flux that ramps up.
 */
public class TempRegulation implements Serializable
{
	public boolean isNetHeatFluxTR()
	{
		return(d_netHeatFlux != null);
	}
	
	public UnitDouble d_netHeatFlux;
	public UnitDouble d_temperature;
	public UnitDouble d_heatFlux;
	public TimeFunction d_rampup;
	public double d_emissivity = 0.9;
}
