/*
 * A named Composite of Grid objects, built with Grid.class as its member type.
 */
package eltabex.domain;

public class GridList extends Composite<Grid>
{
	public GridList(final String name)
	{
		super(name, Grid.class);
	}
}
