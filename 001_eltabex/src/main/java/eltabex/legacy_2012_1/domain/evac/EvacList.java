/*
 * Named Composite holding Evac objects, passing Evac.class to Composite.
 */
package eltabex.legacy_2012_1.domain.evac;

import eltabex.legacy_2012_1.domain.Composite;

public class EvacList extends Composite<Evac>
{
	public EvacList(final String name)
	{
		super(name, Evac.class);
	}
}
