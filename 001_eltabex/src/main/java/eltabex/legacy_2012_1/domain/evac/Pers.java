package eltabex.legacy_2012_1.domain.evac;

import java.util.HashMap;
import java.util.Map;

import eltabex.legacy_2012_1.domain.NamedPyroObject;

/**
 * A kind of evacuating person, with its record's parameters.
 */
public class Pers extends NamedPyroObject
{
	public Pers(final String name)
	{
		super(name);
	}
	
	public Map<String,Object> getProps()
	{
		return(d_props);
	}
	
	// fields
	
	private Map<String,Object> d_props = new HashMap<String, Object>();
}
