/*
 * A composite that holds only Reaction items; the no-argument constructor takes its name from
 * Intl.
 */
package eltabex.domain.reaction;

import eltabex.Intl;
import eltabex.domain.Composite;

public class ReactionList extends Composite<Reaction>
{
	public ReactionList()
	{
		this(Intl.__("Reactions"));
	}
	
	public ReactionList(final String name)
	{
		super(name, Reaction.class);
	}
}
