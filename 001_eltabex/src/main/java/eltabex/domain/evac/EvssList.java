/*
 * Names a Composite of Evss objects, handing Evss.class to its base constructor.
 */
package eltabex.domain.evac;

import eltabex.domain.Composite;

public class EvssList extends Composite<Evss>
{
	public EvssList(final String name)
	{
		super(name, Evss.class);
	}
}
