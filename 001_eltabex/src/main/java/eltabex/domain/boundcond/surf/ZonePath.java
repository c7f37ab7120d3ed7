package eltabex.domain.boundcond.surf;

import java.io.Serializable;

import eltabex.domain.zones.Zone;

/**
 * The two pressure zones a leak joins.
 */
public class ZonePath implements Serializable
{
	public ZonePath(final Zone zone1, final Zone zone2)
	{
		d_zone1 = zone1;
		d_zone2 = zone2;
	}
	
	// fields
	
	private final Zone d_zone1;
	private final Zone d_zone2;
}
