/*
 * Holds the model's floors as a composite whose member type is Floor.
 */
package eltabex.domain;

public class FloorManager extends Composite<Floor>
{
	public FloorManager(final String name)
	{
		super(name, Floor.class);
	}
}
