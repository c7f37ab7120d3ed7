package eltabex.domain;

import melvotra.units.UnitPoint3D;

/**
 * A model object shown in the 3D view at a point.
 */
public interface IPyroGeomSrc extends IPyroObject
{
	public boolean isEnabled();
	
	public boolean isVisible();
	
	public UnitPoint3D getLocation();
}
