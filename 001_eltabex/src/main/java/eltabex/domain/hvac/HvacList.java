package eltabex.domain.hvac;

import eltabex.domain.Composite;
import eltabex.domain.IPyroObject;

/**
 * The HVAC system: its nodes, ducts, fans and air coils.
 */
public class HvacList extends Composite<IPyroObject>
{
	public HvacList(final String name)
	{
		super(name, IPyroObject.class);
	}
}
