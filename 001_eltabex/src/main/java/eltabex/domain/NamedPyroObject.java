/*
 * Gives a model object a changeable name, a free-text note that starts empty, and a CustomFDSProps
 * that starts as a fresh instance. getCustomFDSProps hands back the held instance, so edits made
 * through it persist. toString returns the name, so lists show objects by name.
 */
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
	
	public String getFYI()
	{
		return(d_fyi);
	}
	
	public void setFYI(final String fyi)
	{
		d_fyi = fyi;
	}
	
	public CustomFDSProps getCustomFDSProps()
	{
		return(d_customProps);
	}
	
	public void setCustomFDSProps(final CustomFDSProps props)
	{
		d_customProps = props;
	}
	
	@Override
	public String toString()
	{
		// Returns null if the object was built or renamed with a null name.
		return(d_name);
	}
	
	// fields
	
	private String d_name;
	private String d_fyi = "";
	private CustomFDSProps d_customProps = new CustomFDSProps();
}
