/*
 * Keeps the two corners of a 2012.1 box. fromLegacy builds a current AABox from both corners and
 * wraps it in the current AABoxGeom, without consulting the dictionary.
 */
package eltabex.legacy_2012_1.melvotra.geometry.objs;

import javax.vecmath.Point3d;

import eltabex.legacy_2012_1.LegacyDictionary_2012_1;
import melvotra.geometry.AABox;

/**
 * An axis-aligned box of the 2012.1 format.
 */
public class AABoxGeom implements IGeom
{
	public AABoxGeom(final Point3d min, final Point3d max)
	{
		this.min = min;
		this.max = max;
	}
	
	@Override
	public melvotra.geometry.objs.AABoxGeom fromLegacy(final LegacyDictionary_2012_1 dictionary)
	{
		AABox box = new AABox();
		box.add(new Point3d[] {min, max});
		return(new melvotra.geometry.objs.AABoxGeom(box));
	}
	
	// fields
	
	public final Point3d min;
	public final Point3d max;
}
