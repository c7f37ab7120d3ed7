package eltabex.domain.devices.measurers;

import melvotra.units.UnitLineSeg3D;

/**
 * Measures the smoke layer along a line: its height, and the upper and lower
 * temperatures, each when enabled.
 */
public class LayerMeasurer extends AMeasuringDevc
{
	public LayerMeasurer(final String name, final boolean height, final boolean upperTemp,
		final boolean lowerTemp, final UnitLineSeg3D beam)
	{
		super(name, "LAYER HEIGHT", beam.p1);
		d_enabled = new boolean[] {height, upperTemp, lowerTemp};
		d_beam = beam;
	}
	
	public MsrInfo getMsrInfo(final int index)
	{
		return(d_msrInfos[index]);
	}
	
	// fields
	
	private final boolean[] d_enabled;
	private final UnitLineSeg3D d_beam;
	private final MsrInfo[] d_msrInfos = {new MsrInfo(), new MsrInfo(), new MsrInfo()};
}
