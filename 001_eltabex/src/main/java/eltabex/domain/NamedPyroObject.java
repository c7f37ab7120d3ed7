package eltabex.domain;

public abstract class NamedPyroObject extends APyroObject implements INamed
{
	public NamedPyroObject(final String name)
	{
		d_name = name;
	}
	
	@Override
	public String getName()
	{
		return(d_name);
	}
	
	@Override
	public void setName(final String name)
	{
		d_name = name;
	}
	
	@Override
	public String toString()
	{
		return(d_name);
	}
	
	// fields
	
	private String d_name;
}
