package eltabex.domain.devices.measurers;

import eltabex.domain.quantity.IQuantity;
import melvotra.geometry.objs.AARectangle;

/**
 * Measures a flow through a rectangle in a direction.
 */
public class FlowMeasurer extends AMeasuringDevc
{
	public FlowMeasurer(final String name, final IQuantity quantity, final AARectangle rect, final int flowDir)
	{
		super(name, quantity, null);
		d_rect = rect;
		d_flowDir = flowDir;
	}
	
	// fields
	
	private final AARectangle d_rect;
	private final int d_flowDir;
}
