/*
 * Measuring device along a beam segment that passes a null quantity up. It keeps three MsrInfo
 * entries of its own at fixed indexes: 0 for height, 1 for upper temperature and 2 for lower
 * temperature.
 */
package eltabex.legacy_2012_1.domain.devices.measurers;

import eltabex.legacy_2012_1.melvotra.units.UnitLineSeg3D;

/**
 * Measures the smoke layer along a line: its height and the upper and
 * lower temperatures.
 */
public class LayerMeasurer extends AMeasuringDevc
{
	public LayerMeasurer(final String name, final UnitLineSeg3D beam)
	{
		super(name, null);
		d_beam = beam;
	}
	
	public MsrInfo getHeightInfo()
	{
		return(d_msrInfos[0]);
	}
	
	public MsrInfo getUpperTempInfo()
	{
		return(d_msrInfos[1]);
	}
	
	public MsrInfo getLowerTempInfo()
	{
		return(d_msrInfos[2]);
	}
	
	public int getNumMeasurements()
	{
		return(d_msrInfos.length);
	}
	
	/**
	 * The index must be 0, 1 or 2, matching the named getters; any other value throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public MsrInfo getMsrInfo(final int index)
	{
		return(d_msrInfos[index]);
	}
	
	public UnitLineSeg3D getBeam()
	{
		return(d_beam);
	}
	
	// fields
	
	private UnitLineSeg3D d_beam;
	/**
	 * This is a final array of three entries, each created enabled. It is separate from the single
	 * MsrInfo that getMsrInfo() returns from the base class.
	 */
	private final MsrInfo[] d_msrInfos = {new MsrInfo(), new MsrInfo(), new MsrInfo()};
}
