/*
 * Names a Composite of Entr objects, handing Entr.class to its base constructor.
 */
package eltabex.domain.evac;

import eltabex.domain.Composite;

public class EntrList extends Composite<Entr>
{
	public EntrList(final String name)
	{
		super(name, Entr.class);
	}
}
