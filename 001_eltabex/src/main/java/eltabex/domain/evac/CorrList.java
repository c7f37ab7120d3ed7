/*
 * Names a Composite of Corr objects, handing Corr.class to its base constructor.
 */
package eltabex.domain.evac;

import eltabex.domain.Composite;

public class CorrList extends Composite<Corr>
{
	public CorrList(final String name)
	{
		super(name, Corr.class);
	}
}
