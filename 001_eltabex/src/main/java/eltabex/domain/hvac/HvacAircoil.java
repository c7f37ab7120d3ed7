package eltabex.domain.hvac;

import eltabex.domain.NamedPyroObject;

/**
 * An air coil of the HVAC network: it heats or cools the air.
 */
public class HvacAircoil extends NamedPyroObject
{
	public HvacAircoil(final String name)
	{
		super(name);
	}
}
