package eltabex.domain.zones;

import java.awt.Color;

import eltabex.domain.geom.FDSObject;

import melvotra.units.UnitAABox;

/**
 * A pressure zone: a closed volume whose background pressure is computed on its own.
 */
public class Zone extends FDSObject
{
	public Zone(final String name, final UnitAABox geom)
	{
		super(name);
		d_geom = geom;
	}
	
	public UnitAABox getGeom()
	{
		return(d_geom);
	}
	
	public void setColor(final Color color)
	{
		d_color = color;
	}
	
	// fields
	
	private final UnitAABox d_geom;
	private Color d_color;
}
