/*
 * A named composite of Reaction objects that passes Reaction.class to Composite.
 */
package eltabex.legacy_2012_1.domain.reaction;

import eltabex.legacy_2012_1.domain.Composite;

public class ReactionList extends Composite<Reaction>
{
	public ReactionList(final String name)
	{
		super(name, Reaction.class);
	}
}
