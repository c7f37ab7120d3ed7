/*
 * Liquid decomposition data: two UnitDouble values and one reaction, all public and null by
 * default.
 */
package eltabex.legacy_2012_1.domain.boundcond.mat;

import eltabex.legacy_2012_1.melvotra.units.UnitDouble;

public class LiquidPyrolysis implements IPyrolysis
{
	public UnitDouble d_heatOfCombust;
	public UnitDouble d_iniVaporFlux;
	public LiquidReaction d_reaction;
}
