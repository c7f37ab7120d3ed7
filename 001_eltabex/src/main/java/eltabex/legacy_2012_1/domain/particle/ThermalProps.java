/*
 * Public initial temperature, density and specific heat of a particle, each a unit value that
 * starts null.
 */
package eltabex.legacy_2012_1.domain.particle;

import java.io.Serializable;

import eltabex.legacy_2012_1.melvotra.units.UnitDouble;

public class ThermalProps implements Serializable
{
	public UnitDouble d_initTemp;
	public UnitDouble d_density;
	public UnitDouble d_specificHeat;
}
