package eltabex.domain.geom;

import java.io.Serializable;

import org.jscience.physics.units.SI;

import melvotra.units.UnitPoint3D;

/**
 * Where a texture starts on an object, in world coordinates.
 */
public class TexOrigin implements Serializable
{
	public static final UnitPoint3D DEF_LOC = new UnitPoint3D(0, 0, 0, SI.METER);
	
	public TexOrigin(final UnitPoint3D loc)
	{
		d_loc = loc;
	}
	
	public UnitPoint3D getWorld(final FDSObject client)
	{
		return(d_loc);
	}
	
	// fields
	
	private final UnitPoint3D d_loc;
}
