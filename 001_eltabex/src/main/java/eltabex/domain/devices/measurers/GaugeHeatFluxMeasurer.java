/*
 * Measures gauge heat flux at a point on a solid surface. It keeps the gauge temperature the
 * caller passes, while the quantity name is fixed.
 */
package eltabex.domain.devices.measurers;

import eltabex.domain.geom.AttachedPointLoc;
import melvotra.units.UnitDouble;

public class GaugeHeatFluxMeasurer extends SolidPointMeasurer
{
	public GaugeHeatFluxMeasurer(final String name, final UnitDouble gaugeTemp, final AttachedPointLoc loc)
	{
		super(name, "GAUGE HEAT FLUX", loc);
		d_gaugeTemp = gaugeTemp;
	}
	
	// fields
	
	private final UnitDouble d_gaugeTemp;
}
