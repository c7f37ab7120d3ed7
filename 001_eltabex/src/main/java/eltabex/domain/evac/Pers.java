/*
 * Stores the parameters of a person kind by key, in insertion order.
 */
package eltabex.domain.evac;

import java.util.LinkedHashMap;
import java.util.Map;

import eltabex.domain.NamedPyroObject;

/**
 * A kind of evacuating person.
 */
public class Pers extends NamedPyroObject
{
	public Pers(final String name)
	{
		super(name);
	}
	
	public Map<String, Object> getProps()
	{
		// This is the live map rather than a copy, so a caller's edits change this object.
		return(d_props);
	}
	
	public void setProp(final String key, final Object val)
	{
		// Setting a key that already exists replaces its value but keeps its original position.
		d_props.put(key, val);
	}
	
	// fields
	
	private final Map<String, Object> d_props = new LinkedHashMap<String, Object>();
}
