package eltabex.domain.geom;

import eltabex.domain.IPyroObject;

/**
 * An object of the model's geometry.
 */
public interface IModelObj extends IPyroObject
{
	public void setVisible(boolean visible);
	
	public void setEnabled(boolean enabled);
}
