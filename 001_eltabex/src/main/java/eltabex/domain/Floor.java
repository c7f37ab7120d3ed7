package eltabex.domain;

import melvotra.units.UnitDouble;

/**
 * A storey of the building: its elevation, slab and wall heights, and the
 * plan image laid under it.
 */
public class Floor extends NamedPyroObject
{
	public Floor(final String name, final UnitDouble elevation, final UnitDouble slabThickness,
		final UnitDouble wallHeight, final ModelImage bgImage)
	{
		super(name);
		d_elevation = elevation;
		d_slabThickness = slabThickness;
		d_wallHeight = wallHeight;
		d_bgImage = bgImage;
	}
	
	// fields
	
	private UnitDouble d_elevation;
	private UnitDouble d_slabThickness;
	private UnitDouble d_wallHeight;
	private ModelImage d_bgImage;
}
