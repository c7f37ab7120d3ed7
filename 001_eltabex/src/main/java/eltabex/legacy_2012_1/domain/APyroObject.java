package eltabex.legacy_2012_1.domain;

public abstract class APyroObject implements IPyroObject
{
	@Override
	public boolean isEnabled()
	{
		return(d_enabled);
	}
	
	public void setEnabled(final boolean enabled)
	{
		d_enabled = enabled;
	}
	
	@Override
	public boolean isVisible()
	{
		return(d_visible);
	}
	
	@Override
	public boolean isMixFracOnly()
	{
		return(false);
	}
	
	// fields
	
	private boolean d_enabled = true;
	private boolean d_visible = true;
}
