/*
 * Named Composite holding Pers objects, passing Pers.class to Composite.
 */
package eltabex.legacy_2012_1.domain.evac;

import eltabex.legacy_2012_1.domain.Composite;

public class PersList extends Composite<Pers>
{
	public PersList(final String name)
	{
		super(name, Pers.class);
	}
}
