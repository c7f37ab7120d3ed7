/*
 * Measuring device along a UnitLineSeg3D beam that passes a null quantity up. The constructor sets
 * the beam and getBeam reads it.
 */
package eltabex.legacy_2012_1.domain.devices.measurers;

import eltabex.legacy_2012_1.melvotra.units.UnitLineSeg3D;

public class PathObscurationMeasurer extends AMeasuringDevc
{
	public PathObscurationMeasurer(final String name, final UnitLineSeg3D beam)
	{
		super(name, null);
		d_beam = beam;
	}
	
	public UnitLineSeg3D getBeam()
	{
		return(d_beam);
	}
	
	// fields
	
	private UnitLineSeg3D d_beam;
}
