/*
 * Named Composite whose element type is the broad IPyroObject interface.
 */
package eltabex.legacy_2012_1.domain.hvac;

import eltabex.legacy_2012_1.domain.Composite;
import eltabex.legacy_2012_1.domain.IPyroObject;

public class HvacList extends Composite<IPyroObject>
{
	public HvacList(final String name)
	{
		super(name, IPyroObject.class);
	}
}
