/*
 * Bundles a material's thermal properties as public final fields set once. Conductivity and
 * specific heat may each be a constant or a temperature ramp; density, emissivity and the
 * absorption coefficient are single values.
 */
package eltabex.domain.boundcond.mat;

import java.io.Serializable;

import eltabex.domain.IHeatBasedValue;
import melvotra.units.UnitDouble;

/**
 * How a material conducts, stores and radiates heat.
 */
public class ThermalProps implements Serializable
{
	public ThermalProps(final IHeatBasedValue conductivity, final UnitDouble density,
		final IHeatBasedValue specificHeat, final double emissivity, final UnitDouble absorptionCoeff)
	{
		this.conductivity = conductivity;
		this.density = density;
		this.specificHeat = specificHeat;
		this.emissivity = emissivity;
		this.absorptionCoeff = absorptionCoeff;
	}
	
	public final IHeatBasedValue conductivity;
	public final UnitDouble density;
	public final IHeatBasedValue specificHeat;
	/**
	 * Stored as given; no bound such as 0 to 1 is enforced here.
	 */
	public final double emissivity;
	public final UnitDouble absorptionCoeff;
}
