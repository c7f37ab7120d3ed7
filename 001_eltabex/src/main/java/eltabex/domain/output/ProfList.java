/*
 * A named composite of ProfRec profile outputs, typed by ProfRec.class.
 */
package eltabex.domain.output;

import eltabex.domain.Composite;

public class ProfList extends Composite<ProfRec>
{
	public ProfList(final String name)
	{
		super(name, ProfRec.class);
	}
}
