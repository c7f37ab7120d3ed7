package eltabex.domain;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * Knows the names in use and makes new ones that are not.
 */
public class NameGenerator
{
	public NameGenerator(final String prefix)
	{
		d_prefix = prefix;
	}
	
	public void registerName(final String name)
	{
		d_names.add(name);
	}
	
	public void registerNames(final Collection<String> names)
	{
		d_names.addAll(names);
	}
	
	public boolean isRegistered(final String name)
	{
		return(d_names.contains(name));
	}
	
	/**
	 * Returns the prefix followed by the lowest number that makes a free name.
	 */
	public String generateName()
	{
		return(generateValidName(d_prefix + "01"));
	}
	
	/**
	 * Returns the base if it is free, else the base with the lowest two digit
	 * number that makes it free; a number already ending the base is counted
	 * on from.
	 */
	public String generateValidName(final String base)
	{
		if(!isRegistered(base)) {
			return(base);
		}
		String stem = base.replaceFirst("\\d+$", "");
		for(int a=1; ; a++) {
			String name = String.format("%s%02d", stem, a);
			if(!isRegistered(name)) {
				return(name);
			}
		}
	}
	
	// fields
	
	private final String d_prefix;
	private final Set<String> d_names = new HashSet<String>();
}
