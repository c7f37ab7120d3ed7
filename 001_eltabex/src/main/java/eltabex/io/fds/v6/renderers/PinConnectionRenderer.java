package eltabex.io.fds.v6.renderers;

import java.util.Set;

import eltabex.domain.IPyroObject;

/**
 * Shared by the renderers whose objects send or take control signals, so
 * they all see the same IDs. The model holds no signal connections of its
 * own, so it takes no object types.
 */
public class PinConnectionRenderer extends AFDS6UniqueRenderer
{
	public PinConnectionRenderer(final FDSNameMap nameMap)
	{
		super(nameMap);
	}
	
	@Override
	public void getPyroTypes(final Set<Class<? extends IPyroObject>> toSet)
	{
	}
}
