/*
 * A named composite of Leak objects that passes Leak.class to Composite.
 */
package eltabex.legacy_2012_1.domain.zones;

import eltabex.legacy_2012_1.domain.Composite;

public class LeakMgr extends Composite<Leak>
{
	public LeakMgr(final String name)
	{
		super(name, Leak.class);
	}
}
