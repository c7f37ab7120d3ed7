/*
 * Base for model objects: its own methods report enabled and visible as true and
 * mixture-fraction-only as false.
 */
package eltabex.legacy_2012_1.domain;

public abstract class APyroObject implements IPyroObject
{
	@Override
	public boolean isEnabled()
	{
		return(d_enabled);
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
	
	private final boolean d_enabled = true;
	private final boolean d_visible = true;
}
