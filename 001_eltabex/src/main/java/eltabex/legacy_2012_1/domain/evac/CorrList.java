/*
 * Named Composite holding Corr objects, passing Corr.class to Composite.
 */
package eltabex.legacy_2012_1.domain.evac;

import eltabex.legacy_2012_1.domain.Composite;

public class CorrList extends Composite<Corr>
{
	public CorrList(final String name)
	{
		super(name, Corr.class);
	}
}
