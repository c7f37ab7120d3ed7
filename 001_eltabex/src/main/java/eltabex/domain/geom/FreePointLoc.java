package eltabex.domain.geom;

import java.io.Serializable;

import melvotra.units.UnitPoint3D;

/**
 * A point in the gas, with the direction a device there faces.
 */
public class FreePointLoc implements Serializable
{
	public FreePointLoc(final UnitPoint3D point, final double[] orientation)
	{
		d_point = point;
		d_orientation = orientation;
	}
	
	public UnitPoint3D getPoint()
	{
		return(d_point);
	}
	
	// fields
	
	private UnitPoint3D d_point;
	private double[] d_orientation;
}
