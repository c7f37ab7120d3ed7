/*
 * Measuring device over an IGeom with an int flow direction. The constructor fixes both along with
 * the name and quantity, and getters read them.
 */
package eltabex.legacy_2012_1.domain.devices.measurers;

import eltabex.legacy_2012_1.domain.quantity.IQuantity;
import eltabex.legacy_2012_1.melvotra.geometry.objs.IGeom;

public class FlowMeasurer extends AMeasuringDevc
{
	public FlowMeasurer(final String name, final IQuantity quantity, final IGeom rect, final int flowDir)
	{
		super(name, quantity);
		d_rect = rect;
		d_flowDir = flowDir;
	}
	
	public IGeom getRect()
	{
		return(d_rect);
	}
	
	public int getFlowDir()
	{
		return(d_flowDir);
	}
	
	// fields
	
	private IGeom d_rect;
	private int d_flowDir;
}
