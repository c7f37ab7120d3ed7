package eltabex.domain.reaction;

import eltabex.Intl;
import eltabex.domain.Composite;

public class ReactionList extends Composite<Reaction>
{
	public ReactionList()
	{
		super(Intl.__("Reactions"), Reaction.class);
	}
}
