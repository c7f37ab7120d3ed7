/*
 * Named Composite holding Exit objects, passing Exit.class to Composite.
 */
package eltabex.legacy_2012_1.domain.evac;

import eltabex.legacy_2012_1.domain.Composite;

public class ExitList extends Composite<Exit>
{
	public ExitList(final String name)
	{
		super(name, Exit.class);
	}
}
