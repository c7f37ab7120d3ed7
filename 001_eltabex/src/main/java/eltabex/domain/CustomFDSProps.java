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
	public Map<String, String> getProps()
	{
		return(d_props);
	}
	
	// fields
	
	private final Map<String, String> d_props = new LinkedHashMap<String, String>();
}
