/*
 * Describes an aspiration detector: a named device at a free point, with a bypass flow rate and a
 * list of SamplerLine entries. Each line links one AspiratorSampler to that line's flow rate and
 * delay. getSamplerLines returns the same list, which starts empty, so lines are added through it.
 * The bypass flow rate and the location start null.
 */
package eltabex.legacy_2012_1.domain.devices.aspiration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import eltabex.legacy_2012_1.domain.NamedPyroObject;
import eltabex.legacy_2012_1.domain.devices.IDevice;
import eltabex.legacy_2012_1.domain.geom.FreePointLoc;
import eltabex.legacy_2012_1.melvotra.units.UnitDouble;

/**
 * An aspiration smoke detector and the samplers its lines draw from.
 */
public class Aspirator extends NamedPyroObject implements IDevice
{
	public static class SamplerLine implements Serializable
	{
		public AspiratorSampler d_sampler;
		public UnitDouble d_flowrate;
		public UnitDouble d_delay;
	}
	
	public Aspirator(final String name)
	{
		super(name);
	}
	
	public UnitDouble getBypassFlowrate()
	{
		return(d_bypassFlowrate);
	}
	
	public FreePointLoc getLocation()
	{
		return(d_location);
	}
	
	public List<SamplerLine> getSamplerLines()
	{
		return(d_samplerLines);
	}
	
	// fields
	
	private UnitDouble d_bypassFlowrate;
	private FreePointLoc d_location;
	private List<SamplerLine> d_samplerLines = new ArrayList<SamplerLine>();
}
