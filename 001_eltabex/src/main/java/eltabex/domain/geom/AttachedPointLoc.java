package eltabex.domain.geom;

import java.io.Serializable;

import melvotra.units.UnitPoint3D;

/**
 * A point on a solid surface, with the side of the surface it is on.
 */
public class AttachedPointLoc implements Serializable
{
	public AttachedPointLoc(final UnitPoint3D point, final int ior)
	{
		d_point = point;
		d_ior = ior;
	}
	
	public UnitPoint3D getPoint()
	{
		return(d_point);
	}
	
	// fields
	
	private UnitPoint3D d_point;
	private int d_ior;
}
