/*
 * Describes how a sprayer emits particles: the particle type, a spray offset, a flow rate, a drop
 * count per second and a list of jets. A flow rate is one of three FlowRate subclasses, and each
 * keeps a TimeFunction ramp in the shared base. ExplicitFlowRate holds a direct rate,
 * PressurizedFlowRate holds an operating pressure and K-factor, and VaryingFlowRate adds a
 * pressure ramp and a rate to those two. Every field of a Jet, FlowRate or SprayModel except the
 * particle is final, so a changed spray needs new objects.
 */
package eltabex.domain.devices.sprayers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import eltabex.domain.NamedPyroObject;
import eltabex.domain.TimeFunction;
import eltabex.domain.particle.Particle;
import eltabex.domain.ramp.IRampInput;
import eltabex.domain.ramp.Ramp;
import eltabex.domain.ramp.RampInputs;
import melvotra.units.UnitDouble;

/**
 * How a sprinkler or nozzle sprays its particles: the offset, flow rate,
 * drop count and jets.
 */
public class SprayModel extends NamedPyroObject
{
	/**
	 * Each jet keeps a velocity, an orifice diameter, a flow fraction and the values long1, long2,
	 * lat1 and lat2, all stored without checks.
	 */
	public static class Jet implements Serializable
	{
		public Jet(final UnitDouble velocity, final UnitDouble orificeDiam, final double flowFrac,
			final UnitDouble long1, final UnitDouble long2, final UnitDouble lat1, final UnitDouble lat2)
		{
			d_velocity = velocity;
			d_orificeDiam = orificeDiam;
			d_flowFrac = flowFrac;
			d_long1 = long1;
			d_long2 = long2;
			d_lat1 = lat1;
			d_lat2 = lat2;
		}
		
		private final UnitDouble d_velocity, d_orificeDiam;
		private final double d_flowFrac;
		private final UnitDouble d_long1, d_long2, d_lat1, d_lat2;
	}
	
	public abstract static class FlowRate implements Serializable
	{
		public FlowRate(final TimeFunction ramp)
		{
			d_ramp = ramp;
		}
		
		private final TimeFunction d_ramp;
	}
	
	public static class ExplicitFlowRate extends FlowRate
	{
		public ExplicitFlowRate(final UnitDouble rate, final TimeFunction ramp)
		{
			super(ramp);
			d_rate = rate;
		}
		
		private final UnitDouble d_rate;
	}
	
	public static class PressurizedFlowRate extends FlowRate
	{
		public PressurizedFlowRate(final UnitDouble opPressure, final UnitDouble kFactor, final TimeFunction ramp)
		{
			super(ramp);
			d_opPressure = opPressure;
			d_kFactor = kFactor;
		}
		
		private final UnitDouble d_opPressure, d_kFactor;
	}
	
	public static class VaryingFlowRate extends FlowRate
	{
		/**
		 * This constant is offered to callers; the VaryingFlowRate constructor does not read it.
		 */
		public static final IRampInput DEF_RAMP_INPUT = RampInputs.PRESSURE;
		
		public VaryingFlowRate(final Ramp pressureRamp, final UnitDouble opPressure, final UnitDouble kFactor,
			final UnitDouble rate, final TimeFunction ramp)
		{
			super(ramp);
			d_pressureRamp = pressureRamp;
			d_opPressure = opPressure;
			d_kFactor = kFactor;
			d_rate = rate;
		}
		
		private final Ramp d_pressureRamp;
		private final UnitDouble d_opPressure, d_kFactor, d_rate;
	}
	
	public SprayModel(final String name, final Particle particle)
	{
		// Offset and flow rate start null, the drop count starts at 5000 per second, and a fresh
		// empty list is made, so no two models share a jet list.
		this(name, particle, null, null, 5000, new ArrayList<Jet>());
	}
	
	public SprayModel(final String name, final Particle particle, final UnitDouble sprayOffset,
		final FlowRate flowRate, final int dropsPerSecond, final List<Jet> jets)
	{
		super(name);
		d_particle = particle;
		d_sprayOffset = sprayOffset;
		d_flowRate = flowRate;
		d_dropsPerSecond = dropsPerSecond;
		// The caller's list is stored by reference, not copied, so later changes to it show
		// through in this model.
		d_jets = jets;
	}
	
	// fields
	
	private Particle d_particle;
	private final UnitDouble d_sprayOffset;
	private final FlowRate d_flowRate;
	private final int d_dropsPerSecond;
	private final List<Jet> d_jets;
}
