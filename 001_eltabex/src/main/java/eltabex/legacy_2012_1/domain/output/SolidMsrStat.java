/*
 * Extends GasMsrStat with a list of surfaces. The list starts empty and getSurfaces returns it
 * itself, so surfaces are added through that getter after construction.
 */
package eltabex.legacy_2012_1.domain.output;

import java.util.ArrayList;
import java.util.List;

import eltabex.legacy_2012_1.domain.boundcond.surf.Surface;
import eltabex.legacy_2012_1.domain.quantity.IQuantity;
import eltabex.legacy_2012_1.melvotra.geometry.objs.IGeom;

public class SolidMsrStat extends GasMsrStat
{
	public SolidMsrStat(final String name, final IQuantity quantity, final IGeom geom, final int stats)
	{
		super(name, quantity, geom, stats);
	}
	
	public List<Surface> getSurfaces()
	{
		return(d_surfaces);
	}
	
	// fields
	
	private List<Surface> d_surfaces = new ArrayList<Surface>();
}
