/*
 * Immutable 2012.1 point made of three coordinates and their jscience unit, all set once in the
 * constructor. fromLegacy copies the coordinates and unit unchanged into the current UnitPoint3D,
 * without using the dictionary and without converting units.
 */
package eltabex.legacy_2012_1.melvotra.units;

import java.io.Serializable;

import org.jscience.physics.units.Unit;

import eltabex.legacy_2012_1.ILegacy_2012_1;
import eltabex.legacy_2012_1.LegacyDictionary_2012_1;

/**
 * A point with its unit, as the 2012.1 format saved it.
 */
public class UnitPoint3D implements Serializable, ILegacy_2012_1
{
	public UnitPoint3D(final double x, final double y, final double z, final Unit unit)
	{
		this.x = x;
		this.y = y;
		this.z = z;
		this.unit = unit;
	}
	
	@Override
	public melvotra.units.UnitPoint3D fromLegacy(final LegacyDictionary_2012_1 dictionary)
	{
		return(new melvotra.units.UnitPoint3D(x, y, z, unit));
	}
	
	// fields
	
	public final double x;
	public final double y;
	public final double z;
	public final Unit unit;
}
