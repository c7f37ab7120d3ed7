package eltabex.domain.geom;

import eltabex.domain.NamedPyroObject;

/**
 * A model object with a place in the geometry.
 */
public abstract class FDSObject extends NamedPyroObject
{
	public FDSObject(final String name)
	{
		super(name);
	}
	
	/**
	 * A disabled object stays in the model but is left out of the export.
	 */
	public boolean isEnabled()
	{
		return(d_enabled);
	}
	
	public void setEnabled(final boolean enabled)
	{
		d_enabled = enabled;
	}
	
	/**
	 * A hidden object is not shown in the views.
	 */
	public boolean isVisible()
	{
		return(d_visible);
	}
	
	public void setVisible(final boolean visible)
	{
		d_visible = visible;
	}
	
	// fields
	
	private boolean d_enabled = true;
	private boolean d_visible = true;
}
