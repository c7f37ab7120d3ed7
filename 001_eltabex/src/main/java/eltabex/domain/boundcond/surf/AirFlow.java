package eltabex.domain.boundcond.surf;

import java.io.Serializable;

import eltabex.domain.TimeFunction;
import melvotra.units.UnitDouble;
import melvotra.units.UnitPoint3D;

/**
 * The air a surface blows or draws: its rate and its profile.
 */
public class AirFlow implements Serializable
{
	/**
	 * The rate of the flow: its value of the rate's kind, the tangential
	 * velocities, how it ramps up and the species it carries.
	 */
	public abstract static class Rate implements Serializable
	{
		public Rate(final UnitDouble val, final UnitDouble tanVelU, final UnitDouble tanVelV,
			final TimeFunction func, final SpecInjList specInj)
		{
			d_val = val;
			d_tanVelU = tanVelU;
			d_tanVelV = tanVelV;
			d_func = func;
			d_specInj = specInj;
		}
		
		private final UnitDouble d_val, d_tanVelU, d_tanVelV;
		private final TimeFunction d_func;
		private final SpecInjList d_specInj;
	}
	
	public static class NormalVel extends Rate
	{
		public NormalVel(final UnitDouble val, final UnitDouble tanVelU, final UnitDouble tanVelV,
			final TimeFunction func, final SpecInjList specInj)
		{
			super(val, tanVelU, tanVelV, func, specInj);
		}
	}
	
	public static class VolumeFlux extends Rate
	{
		public VolumeFlux(final UnitDouble val, final UnitDouble tanVelU, final UnitDouble tanVelV,
			final TimeFunction func, final SpecInjList specInj)
		{
			super(val, tanVelU, tanVelV, func, specInj);
		}
	}
	
	public static class TotalMassFlux extends Rate
	{
		public TotalMassFlux(final UnitDouble val, final UnitDouble tanVelU, final UnitDouble tanVelV,
			final TimeFunction func, final SpecInjList specInj)
		{
			super(val, tanVelU, tanVelV, func, specInj);
		}
	}
	
	/**
	 * A flow given by the mass fluxes of its species alone.
	 */
	public static class ExSpecMassFlux extends Rate
	{
		public ExSpecMassFlux(final UnitDouble tanVelU, final UnitDouble tanVelV, final TimeFunction func,
			final SpecInjList specInj)
		{
			super(null, tanVelU, tanVelV, func, specInj);
		}
	}
	
	public interface IProfile extends Serializable {}
	
	public static class AtmosphericProf implements IProfile
	{
		public AtmosphericProf(final double exponent, final UnitPoint3D origin)
		{
			d_exponent = exponent;
			d_origin = origin;
		}
		
		private final double d_exponent;
		private final UnitPoint3D d_origin;
	}
	
	public static class ParabolicProf implements IProfile {}
	
	public static class TopHatProf implements IProfile {}
	
	public AirFlow(final Rate rate, final IProfile profile)
	{
		d_rate = rate;
		d_profile = profile;
	}
	
	// fields
	
	private final Rate d_rate;
	private final IProfile d_profile;
}
