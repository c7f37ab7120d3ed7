/*
 * Named Composite holding Slice objects, passing Slice.class to Composite.
 */
package eltabex.legacy_2012_1.domain.output;

import eltabex.legacy_2012_1.domain.Composite;

public class SliceList extends Composite<Slice>
{
	public SliceList(final String name)
	{
		super(name, Slice.class);
	}
}
