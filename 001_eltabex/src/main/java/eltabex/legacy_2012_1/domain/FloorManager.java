/*
 * Composite of storeys; passing Floor.class makes flatten and get yield only Floor members.
 */
package eltabex.legacy_2012_1.domain;

public class FloorManager extends Composite<Floor>
{
	public FloorManager(final String name)
	{
		super(name, Floor.class);
	}
}
