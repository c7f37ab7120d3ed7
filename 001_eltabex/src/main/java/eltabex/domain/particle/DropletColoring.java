package eltabex.domain.particle;

import java.util.List;

/**
 * Colours droplets by the properties named.
 */
public class DropletColoring implements IColoring
{
	public DropletColoring(final List<String> properties)
	{
		d_properties = properties;
	}
	
	// fields
	
	private final List<String> d_properties;
}
