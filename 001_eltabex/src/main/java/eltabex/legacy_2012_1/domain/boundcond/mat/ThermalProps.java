/*
 * Thermal data: conductivity and specific heat are each a constant or a ramp, and emissivity
 * defaults to 0.9.
 */
package eltabex.legacy_2012_1.domain.boundcond.mat;

import java.io.Serializable;

import eltabex.legacy_2012_1.domain.IHeatBasedValue;
import eltabex.legacy_2012_1.melvotra.units.UnitDouble;

public class ThermalProps implements Serializable
{
	public IHeatBasedValue d_conductivity;
	public UnitDouble d_density;
	public IHeatBasedValue d_specificHeat;
	public double d_emissivity = 0.9;
	public UnitDouble d_absorptionCoeff;
}
