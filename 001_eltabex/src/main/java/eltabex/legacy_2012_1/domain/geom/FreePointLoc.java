/*
 * Stores a point in the gas and an orientation vector. fromLegacy converts the point with the same
 * dictionary and passes the orientation array on as it is.
 */
package eltabex.legacy_2012_1.domain.geom;

import java.io.Serializable;

import eltabex.legacy_2012_1.ILegacy_2012_1;
import eltabex.legacy_2012_1.LegacyDictionary_2012_1;
import eltabex.legacy_2012_1.melvotra.units.UnitPoint3D;

/**
 * A point in the gas, with the direction a device there faces.
 */
public class FreePointLoc implements Serializable, ILegacy_2012_1
{
	public FreePointLoc(final UnitPoint3D point)
	{
		d_point = point;
	}
	
	@Override
	public eltabex.domain.geom.FreePointLoc fromLegacy(final LegacyDictionary_2012_1 dictionary)
	{
		return(new eltabex.domain.geom.FreePointLoc(d_point.fromLegacy(dictionary), d_orientation));
	}
	
	// fields
	
	private final UnitPoint3D d_point;
	/**
	 * Defaults to {0, 0, -1}, which points along negative Z.
	 */
	public double[] d_orientation = {0, 0, -1};
}
