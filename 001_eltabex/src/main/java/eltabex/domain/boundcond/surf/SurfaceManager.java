/*
 * Collects surfaces in a Composite, named by default with the localized word Surfaces. It finds a
 * predefined surface by its constant's name.
 */
package eltabex.domain.boundcond.surf;

import eltabex.Intl;
import eltabex.domain.Composite;

public class SurfaceManager extends Composite<Surface>
{
	public SurfaceManager()
	{
		this(Intl.__("Surfaces"));
	}
	
	public SurfaceManager(final String name)
	{
		super(name, Surface.class);
	}
	
	public Surface get(final PredefSurf surf)
	{
		return(get(surf.name()));
	}
}
