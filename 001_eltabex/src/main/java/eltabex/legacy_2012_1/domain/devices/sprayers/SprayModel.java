/*
 * Holds how a sprayer delivers particles: the particle type, a list of jets, an insertion time
 * step, a spray offset, drops per second and one flow rate. The flow rate is one of three FlowRate
 * subclasses, each sharing a TimeFunction ramp and adding its own values. The nested classes
 * expose public fields with no checks, while the model's own fields are read through getters.
 */
package eltabex.legacy_2012_1.domain.devices.sprayers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import eltabex.legacy_2012_1.domain.NamedPyroObject;
import eltabex.legacy_2012_1.domain.TimeFunction;
import eltabex.legacy_2012_1.domain.particle.Particle;
import eltabex.legacy_2012_1.domain.ramp.IRampInput;
import eltabex.legacy_2012_1.domain.ramp.Ramp;
import eltabex.legacy_2012_1.domain.ramp.RampInputs;
import eltabex.legacy_2012_1.melvotra.units.UnitDouble;

/**
 * How a sprinkler or nozzle sprays its particles: the flow rate and the
 * jets.
 */
public class SprayModel extends NamedPyroObject
{
	public static class Jet implements Serializable
	{
		public UnitDouble d_velocity;
		public UnitDouble d_orificeDiam;
		public double d_flowFrac;
		public UnitDouble d_long1, d_long2, d_lat1, d_lat2;
	}
	
	public abstract static class FlowRate implements Serializable
	{
		public TimeFunction d_ramp;
	}
	
	public static class ExplicitFlowRate extends FlowRate
	{
		public UnitDouble d_rate;
	}
	
	public static class PressurizedFlowRate extends FlowRate
	{
		public UnitDouble d_opPressure;
		public UnitDouble d_kFactor;
	}
	
	public static class VaryingFlowRate extends FlowRate
	{
		/**
		 * Default input for d_pressureRamp, taken from the single shared RampInputs.PRESSURE
		 * instance.
		 */
		public static final IRampInput DEF_RAMP_INPUT = RampInputs.PRESSURE;
		
		public Ramp d_pressureRamp;
		public UnitDouble d_opPressure;
		public UnitDouble d_kFactor;
		public UnitDouble d_rate;
	}
	
	public SprayModel(final String name, final Particle particle)
	{
		super(name);
		d_particle = particle;
	}
	
	public Particle getParticle()
	{
		return(d_particle);
	}
	
	public List<Jet> getJets()
	{
		// Returns the list itself, so callers that add or remove jets change this model directly.
		return(d_jets);
	}
	
	public double getDtInsert()
	{
		return(d_dtInsert);
	}
	
	public UnitDouble getSprayOffset()
	{
		return(d_sprayOffset);
	}
	
	public FlowRate getFlowRate()
	{
		return(d_flowRate);
	}
	
	public int getDropsPerSecond()
	{
		return(d_dropsPerSecond);
	}
	
	// fields
	
	private Particle d_particle;
	/**
	 * Starts empty, so a new model has no jets until some are added to the list getJets returns.
	 */
	private List<Jet> d_jets = new ArrayList<Jet>();
	/**
	 * Defaults to 0.01 and is a bare double with no unit attached.
	 */
	private double d_dtInsert = 0.01;
	private UnitDouble d_sprayOffset;
	private FlowRate d_flowRate;
	/**
	 * Defaults to 5000.
	 */
	private int d_dropsPerSecond = 5000;
}
