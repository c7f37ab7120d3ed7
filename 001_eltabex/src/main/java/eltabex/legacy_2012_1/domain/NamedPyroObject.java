package eltabex.legacy_2012_1.domain;

public abstract class NamedPyroObject extends APyroObject
{
	public NamedPyroObject(final String name)
	{
		d_name = name;
	}
	
	public String getName()
	{
		return(d_name);
	}
	
	public String getFYI()
	{
		return(d_fyi);
	}
	
	/**
	 * The parameters the user wrote by hand for the object's record.
	 */
	public CustomFDSProps getCustomFDSProps()
	{
		return(d_customProps);
	}
	
	// fields
	
	private final String d_name;
	private String d_fyi;
	private final CustomFDSProps d_customProps = new CustomFDSProps();
}
