/*
 * Named Composite holding Evss objects, passing Evss.class to Composite.
 */
package eltabex.legacy_2012_1.domain.evac;

import eltabex.legacy_2012_1.domain.Composite;

public class EvssList extends Composite<Evss>
{
	public EvssList(final String name)
	{
		super(name, Evss.class);
	}
}
