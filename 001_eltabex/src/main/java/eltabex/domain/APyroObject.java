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
	
	// fields
	
	private IPyroObject d_parent;
}
