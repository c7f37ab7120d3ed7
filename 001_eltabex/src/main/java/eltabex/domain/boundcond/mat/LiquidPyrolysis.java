/*
 * Holds a boiling liquid's heat of combustion, initial vapour flux, and the reaction giving its
 * boiling temperature and byproducts; all are fixed at construction.
 */
package eltabex.domain.boundcond.mat;

import melvotra.units.UnitDouble;

/**
 * A liquid that boils off as it heats.
 */
public class LiquidPyrolysis implements IPyrolysis
{
	public LiquidPyrolysis(final UnitDouble heatOfCombustion, final UnitDouble iniVaporFlux,
		final LiquidReaction reaction)
	{
		d_heatOfCombustion = heatOfCombustion;
		d_iniVaporFlux = iniVaporFlux;
		d_reaction = reaction;
	}
	
	// fields
	
	private final UnitDouble d_heatOfCombustion;
	private final UnitDouble d_iniVaporFlux;
	private final LiquidReaction d_reaction;
}
