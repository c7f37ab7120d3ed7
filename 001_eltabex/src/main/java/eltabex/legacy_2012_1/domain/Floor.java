/*
 * Describes one storey by a name and three lengths fixed at construction (elevation, slab
 * thickness and wall height), each held as a UnitDouble, plus a background image.
 */
package eltabex.legacy_2012_1.domain;

import eltabex.legacy_2012_1.domain.texture.ModelImage;
import eltabex.legacy_2012_1.melvotra.units.UnitDouble;

/**
 * A storey of a 2012.1 model.
 */
public class Floor extends NamedPyroObject
{
	/**
	 * Stores the three values as given, with no checks on null or on how they relate.
	 */
	public Floor(final String name, final UnitDouble elevation, final UnitDouble slabThickness,
		final UnitDouble wallHeight)
	{
		super(name);
		d_elevation = elevation;
		d_slabThickness = slabThickness;
		d_wallHeight = wallHeight;
	}
	
	public UnitDouble getElevation()
	{
		return(d_elevation);
	}
	
	public UnitDouble getSlabThickness()
	{
		return(d_slabThickness);
	}
	
	public UnitDouble getWallHeight()
	{
		return(d_wallHeight);
	}
	
	public ModelImage getBgImage()
	{
		return(d_bgImage);
	}
	
	// fields
	
	private final UnitDouble d_elevation;
	private final UnitDouble d_slabThickness;
	private final UnitDouble d_wallHeight;
	private ModelImage d_bgImage;
}
