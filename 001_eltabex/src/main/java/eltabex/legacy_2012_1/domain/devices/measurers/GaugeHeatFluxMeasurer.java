/*
 * Solid-point measurer that passes a null quantity up. It keeps its own gauge temperature, read
 * through getGaugeTemperature, alongside the attached location.
 */
package eltabex.legacy_2012_1.domain.devices.measurers;

import eltabex.legacy_2012_1.domain.geom.AttachedPointLoc;
import eltabex.legacy_2012_1.melvotra.units.UnitDouble;

public class GaugeHeatFluxMeasurer extends SolidPointMeasurer
{
	public GaugeHeatFluxMeasurer(final String name, final UnitDouble gaugeTemp, final AttachedPointLoc location)
	{
		super(name, null, location);
		d_gaugeTemp = gaugeTemp;
	}
	
	public UnitDouble getGaugeTemperature()
	{
		return(d_gaugeTemp);
	}
	
	// fields
	
	private UnitDouble d_gaugeTemp;
}
