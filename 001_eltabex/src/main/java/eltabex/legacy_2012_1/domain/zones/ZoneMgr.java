/*
 * Composite of pressure zones that starts out holding its own outer zone, named OUTER with no box.
 */
package eltabex.legacy_2012_1.domain.zones;

import eltabex.legacy_2012_1.domain.Composite;

public class ZoneMgr extends Composite<Zone>
{
	public ZoneMgr(final String name)
	{
		super(name, Zone.class);
		// Field initializers run right after super, so d_outer already exists when it is added
		// here.
		add(d_outer);
	}
	
	public Zone getOuter()
	{
		return(d_outer);
	}
	
	// fields
	
	private Zone d_outer = new Zone("OUTER", null, true);
}
