/*
 * Names a Composite of Evho objects, handing Evho.class to its base constructor.
 */
package eltabex.domain.evac;

import eltabex.domain.Composite;

public class EvhoList extends Composite<Evho>
{
	public EvhoList(final String name)
	{
		super(name, Evho.class);
	}
}
