/*
 * Models an aspiration detector that measures ASPIRATION at a free point. It has a bypass flow
 * rate and an ordered list of sampler lines, each pairing a sampler device with a flow rate and a
 * delay.
 */
package eltabex.domain.devices.aspiration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import eltabex.domain.devices.ADevice;
import eltabex.domain.geom.FreePointLoc;
import melvotra.units.UnitDouble;

/**
 * An aspiration smoke detector and the lines it draws from its samplers.
 */
public class Aspirator extends ADevice
{
	public static class SamplerLine implements Serializable
	{
		public SamplerLine(final AspiratorSampler sampler, final UnitDouble flowrate, final UnitDouble delay)
		{
			d_sampler = sampler;
			d_flowrate = flowrate;
			d_delay = delay;
		}
		
		private AspiratorSampler d_sampler;
		private final UnitDouble d_flowrate;
		private final UnitDouble d_delay;
	}
	
	public Aspirator(final String name, final UnitDouble bypassFlowrate, final FreePointLoc loc)
	{
		// loc must be non-null here, unlike in AspiratorSampler, because its point is read at
		// once.
		super(name, "ASPIRATION", loc.getPoint());
		d_bypassFlowrate = bypassFlowrate;
	}
	
	public void setSamplerLine(final SamplerLine line)
	{
		// Appends rather than replaces, so passing the same line twice adds it twice.
		d_samplerLines.add(line);
	}
	
	public List<SamplerLine> getSamplerLines()
	{
		// Returns the live list, so changes made to it change the aspirator.
		return(d_samplerLines);
	}
	
	public void setSamplerLines(final List<SamplerLine> val)
	{
		d_samplerLines = val;
	}
	
	// fields
	
	private List<SamplerLine> d_samplerLines = new ArrayList<SamplerLine>();
	private final UnitDouble d_bypassFlowrate;
}
