/*
 * Measures path obscuration along a beam. The device location is the beam's first end point, p1,
 * while the full segment is kept.
 */
package eltabex.domain.devices.measurers;

import melvotra.units.UnitLineSeg3D;

public class PathObscurationMeasurer extends AMeasuringDevc
{
	public PathObscurationMeasurer(final String name, final UnitLineSeg3D beam)
	{
		super(name, "PATH OBSCURATION", beam.p1);
		d_beam = beam;
	}
	
	// fields
	
	private final UnitLineSeg3D d_beam;
}
