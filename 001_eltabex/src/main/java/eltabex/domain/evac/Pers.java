package eltabex.domain.evac;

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
}
