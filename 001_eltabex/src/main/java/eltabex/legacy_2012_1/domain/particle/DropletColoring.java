package eltabex.legacy_2012_1.domain.particle;

import java.util.ArrayList;
import java.util.List;

/**
 * Colours droplets by the properties named.
 */
public class DropletColoring implements IColoring
{
	public List<String> d_properties = new ArrayList<String>();
}
