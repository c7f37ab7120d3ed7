package eltabex.domain.boundcond.surf;

import eltabex.Intl;
import eltabex.domain.Composite;

public class SurfaceManager extends Composite<Surface>
{
	public SurfaceManager()
	{
		super(Intl.__("Surfaces"), Surface.class);
	}
}
