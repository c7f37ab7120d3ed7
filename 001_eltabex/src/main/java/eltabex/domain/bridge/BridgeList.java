package eltabex.domain.bridge;

import eltabex.domain.Composite;
import eltabex.domain.zones.Leak;

/**
 * The leaks between pressure zones.
 */
public class BridgeList extends Composite<Leak>
{
	public BridgeList(final String name)
	{
		super(name, Leak.class);
	}
}
