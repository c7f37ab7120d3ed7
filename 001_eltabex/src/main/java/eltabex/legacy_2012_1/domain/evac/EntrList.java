/*
 * Named Composite holding Entr objects, passing Entr.class to Composite.
 */
package eltabex.legacy_2012_1.domain.evac;

import eltabex.legacy_2012_1.domain.Composite;

public class EntrList extends Composite<Entr>
{
	public EntrList(final String name)
	{
		super(name, Entr.class);
	}
}
