package eltabex.domain;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Parameters the user adds by hand to the records written for an object,
 * each a name and the value text as it is written.
 */
public class CustomFDSProps implements Serializable
{
	public CustomFDSProps()
	{
	}
	
	public CustomFDSProps(final Map<String, String> props)
	{
		d_props.putAll(props);
	}
	
	/**
	 * The parameters of both; those of b win where both have one.
	 */
	public static CustomFDSProps union(final CustomFDSProps a, final CustomFDSProps b)
	{
		CustomFDSProps props = new CustomFDSProps(a.d_props);
		props.d_props.putAll(b.d_props);
		return(props);
	}
	
	public Map<String, String> getProps()
	{
		return(d_props);
	}
	
	// fields
	
	private final Map<String, String> d_props = new LinkedHashMap<String, String>();
}
