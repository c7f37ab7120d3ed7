/*
 * Named Composite holding Evho objects, passing Evho.class to Composite.
 */
package eltabex.legacy_2012_1.domain.evac;

import eltabex.legacy_2012_1.domain.Composite;

public class EvhoList extends Composite<Evho>
{
	public EvhoList(final String name)
	{
		super(name, Evho.class);
	}
}
