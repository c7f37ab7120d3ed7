/*
 * Names a Composite of Pers objects, handing Pers.class to its base constructor.
 */
package eltabex.domain.evac;

import eltabex.domain.Composite;

public class PersList extends Composite<Pers>
{
	public PersList(final String name)
	{
		super(name, Pers.class);
	}
}
