package eltabex.domain;

public class GridList extends Composite
{
	public GridList(final String name)
	{
		super(name, Grid.class);
	}
}
