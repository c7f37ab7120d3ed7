package eltabex.domain.boundcond.surf;

import java.io.Serializable;

import eltabex.domain.ExSpec;
import eltabex.domain.TimeFunction;

/**
 * One species a surface gives off: a mass flux with its unit, or a mass
 * fraction.
 */
public class SpeciesInjection implements Serializable
{
	public SpeciesInjection(final ExSpec species, final Object val, final TimeFunction func)
	{
		this.species = species;
		d_val = val;
		d_func = func;
	}
	
	// fields
	
	private ExSpec species;
	private final Object d_val;
	private final TimeFunction d_func;
}
