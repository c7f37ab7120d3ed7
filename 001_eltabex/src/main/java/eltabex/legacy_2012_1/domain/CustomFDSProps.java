package eltabex.legacy_2012_1.domain;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Parameters the user wrote for a record by hand.
 */
public class CustomFDSProps implements Serializable
{
	public Map<String, String> getProps()
	{
		return(d_props);
	}
	
	// fields
	
	private final Map<String, String> d_props = new HashMap<String, String>();
}
