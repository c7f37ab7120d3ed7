package eltabex.domain;

public abstract class APyroObject implements IPyroObject
{
	@Override
	public IPyroObject getParent()
	{
		return(d_parent);
	}
	
	@Override
	public void setParent(final IPyroObject parent)
	{
		d_parent = parent;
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
	
	private IPyroObject d_parent;
	private boolean d_enabled = true;
	private boolean d_visible = true;
}
