/*
 * Holds a decomposing solid's heat of combustion and its list of reactions. The list is kept as
 * the reference passed in.
 */
package eltabex.domain.boundcond.mat;

import java.util.List;

import melvotra.units.UnitDouble;

/**
 * A solid that decomposes by its reactions.
 */
public class SolidPyrolysis implements IPyrolysis
{
	public SolidPyrolysis(final UnitDouble heatOfCombustion, final List<SolidReaction> reactions)
	{
		d_heatOfCombustion = heatOfCombustion;
		d_reactions = reactions;
	}
	
	// fields
	
	private final UnitDouble d_heatOfCombustion;
	private final List<SolidReaction> d_reactions;
}
