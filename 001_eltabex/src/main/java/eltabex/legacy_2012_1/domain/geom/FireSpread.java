package eltabex.legacy_2012_1.domain.geom;

import java.io.Serializable;

import eltabex.legacy_2012_1.ILegacy_2012_1;
import eltabex.legacy_2012_1.LegacyDictionary_2012_1;
import eltabex.legacy_2012_1.melvotra.units.UnitDouble;
import eltabex.legacy_2012_1.melvotra.units.UnitPoint3D;

/**
 * A fire that spreads over a vent from a point at a rate.
 */
public class FireSpread implements Serializable, ILegacy_2012_1
{
	@Override
	public eltabex.domain.geom.FireSpread fromLegacy(final LegacyDictionary_2012_1 dictionary)
	{
		return(new eltabex.domain.geom.FireSpread(d_origin.fromLegacy(dictionary),
			new melvotra.units.UnitDouble(d_rate.getValueNoUnit(), d_rate.getUnit())));
	}
	
	// fields
	
	public UnitPoint3D d_origin;
	public UnitDouble d_rate;
}
