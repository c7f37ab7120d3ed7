package eltabex.legacy_2012_1.domain.boundcond.surf;

import java.io.Serializable;

import eltabex.legacy_2012_1.domain.ExSpec;
import eltabex.legacy_2012_1.domain.TimeFunction;

/**
 * One species a surface gives off: a mass flux with its unit, or a mass
 * fraction.
 */
public class SpeciesInjection implements Serializable
{
	public ExSpec species;
	public Object val;
	public TimeFunction func;
}
