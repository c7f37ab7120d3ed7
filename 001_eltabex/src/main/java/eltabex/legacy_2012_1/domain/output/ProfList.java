/*
 * Named Composite holding ProfRec objects, passing ProfRec.class to Composite.
 */
package eltabex.legacy_2012_1.domain.output;

import eltabex.legacy_2012_1.domain.Composite;

public class ProfList extends Composite<ProfRec>
{
	public ProfList(final String name)
	{
		super(name, ProfRec.class);
	}
}
