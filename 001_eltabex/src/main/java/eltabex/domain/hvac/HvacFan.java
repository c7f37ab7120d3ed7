package eltabex.domain.hvac;

import eltabex.domain.NamedPyroObject;

/**
 * A fan of the HVAC network.
 */
public class HvacFan extends NamedPyroObject
{
	public HvacFan(final String name)
	{
		super(name);
	}
}
