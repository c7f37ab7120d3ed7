package eltabex.domain.zones;

import eltabex.domain.Composite;

/**
 * The pressure zones; the outer zone, all the rest of the domain, is always
 * there.
 */
public class ZoneMgr extends Composite<Zone>
{
	public ZoneMgr(final String name)
	{
		super(name, Zone.class);
	}
	
	public Zone getOuter()
	{
		return(d_outer);
	}
	
	// fields
	
	private final Zone d_outer = new Zone("OUTER", null);
}
