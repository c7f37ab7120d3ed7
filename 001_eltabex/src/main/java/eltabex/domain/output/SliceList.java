/*
 * A named composite of Slice outputs, typed by Slice.class.
 */
package eltabex.domain.output;

import eltabex.domain.Composite;

public class SliceList extends Composite<Slice>
{
	public SliceList(final String name)
	{
		super(name, Slice.class);
	}
}
