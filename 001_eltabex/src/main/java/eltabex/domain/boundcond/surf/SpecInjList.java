package eltabex.domain.boundcond.surf;

import java.io.Serializable;
import java.util.List;

/**
 * The species a surface gives off.
 */
public class SpecInjList implements Serializable
{
	public SpecInjList(final List<SpeciesInjection> injections)
	{
		d_injections = injections;
	}
	
	// fields
	
	private final List<SpeciesInjection> d_injections;
}
