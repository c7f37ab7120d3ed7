/*
 * Names a Composite of Door objects, handing Door.class to its base constructor.
 */
package eltabex.domain.evac;

import eltabex.domain.Composite;

public class DoorList extends Composite<Door>
{
	public DoorList(final String name)
	{
		super(name, Door.class);
	}
}
