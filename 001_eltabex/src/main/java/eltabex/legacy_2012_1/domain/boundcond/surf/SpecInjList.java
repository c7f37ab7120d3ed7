/*
 * Wraps a list of species injections that starts as an empty ArrayList. getInjections returns that
 * same list, so entries are added or removed through it.
 */
package eltabex.legacy_2012_1.domain.boundcond.surf;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The species a surface gives off.
 */
public class SpecInjList implements Serializable
{
	public List<SpeciesInjection> getInjections()
	{
		return(d_injections);
	}
	
	// fields
	
	private List<SpeciesInjection> d_injections = new ArrayList<SpeciesInjection>();
}
