/*
 * Names a Composite of Exit objects, handing Exit.class to its base constructor.
 */
package eltabex.domain.evac;

import eltabex.domain.Composite;

public class ExitList extends Composite<Exit>
{
	public ExitList(final String name)
	{
		super(name, Exit.class);
	}
}
