/*
 * Names a Composite of Evac objects, handing Evac.class to its base constructor.
 */
package eltabex.domain.evac;

import eltabex.domain.Composite;

public class EvacList extends Composite<Evac>
{
	public EvacList(final String name)
	{
		super(name, Evac.class);
	}
}
