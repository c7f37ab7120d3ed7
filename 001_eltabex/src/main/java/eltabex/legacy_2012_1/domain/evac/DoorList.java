/*
 * Named Composite holding Door objects, passing Door.class to Composite.
 */
package eltabex.legacy_2012_1.domain.evac;

import eltabex.legacy_2012_1.domain.Composite;

public class DoorList extends Composite<Door>
{
	public DoorList(final String name)
	{
		super(name, Door.class);
	}
}
