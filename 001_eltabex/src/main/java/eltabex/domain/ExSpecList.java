package eltabex.domain;

import eltabex.Intl;

public class ExSpecList extends Composite
{
	public ExSpecList()
	{
		super(Intl.__("Species"), ExSpec.class);
	}
}
