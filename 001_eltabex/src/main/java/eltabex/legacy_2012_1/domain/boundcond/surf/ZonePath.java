package eltabex.legacy_2012_1.domain.boundcond.surf;

import java.io.Serializable;

import eltabex.legacy_2012_1.domain.zones.Zone;

/**
 * The two pressure zones a leak joins.
 */
public class ZonePath implements Serializable
{
	public Zone[] getZones()
	{
		return(d_zones);
	}
	
	// fields
	
	private Zone[] d_zones;
}
