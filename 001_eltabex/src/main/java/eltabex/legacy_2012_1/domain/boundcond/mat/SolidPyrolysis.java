/*
 * Solid decomposition data: a reaction list, starting empty and returned live for callers to fill,
 * plus a heat of combustion.
 */
package eltabex.legacy_2012_1.domain.boundcond.mat;

import java.util.ArrayList;
import java.util.List;

import eltabex.legacy_2012_1.melvotra.units.UnitDouble;

public class SolidPyrolysis implements IPyrolysis
{
	public List<SolidReaction> getReactions()
	{
		return(d_reactions);
	}
	
	// fields
	
	private List<SolidReaction> d_reactions = new ArrayList<SolidReaction>();
	public UnitDouble d_heatOfCombustion;
}
