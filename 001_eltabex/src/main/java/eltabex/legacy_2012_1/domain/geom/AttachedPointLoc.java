package eltabex.legacy_2012_1.domain.geom;

import java.io.Serializable;

import eltabex.legacy_2012_1.ILegacy_2012_1;
import eltabex.legacy_2012_1.LegacyDictionary_2012_1;
import eltabex.legacy_2012_1.melvotra.units.UnitPoint3D;

/**
 * A point on a solid surface, with the side of the surface it is on.
 */
public class AttachedPointLoc implements Serializable, ILegacy_2012_1
{
	@Override
	public eltabex.domain.geom.AttachedPointLoc fromLegacy(final LegacyDictionary_2012_1 dictionary)
	{
		return(new eltabex.domain.geom.AttachedPointLoc(d_point.fromLegacy(dictionary), d_ior));
	}
	
	// fields
	
	public UnitPoint3D d_point;
	public int d_ior;
}
