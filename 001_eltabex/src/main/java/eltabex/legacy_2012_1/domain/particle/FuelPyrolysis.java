package eltabex.legacy_2012_1.domain.particle;

import eltabex.legacy_2012_1.melvotra.units.UnitDouble;

/**
 * How a fuel droplet evaporates and burns.
 */
public class FuelPyrolysis extends Pyrolysis
{
	public UnitDouble d_heatOfCombustion;
}
