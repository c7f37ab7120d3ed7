/*
 * Describes a surface's air flow as a rate and a profile. The rate is one of four subclasses that
 * share tangential velocities, a time function and species injection. Three of them add a single
 * value; the species mass flux form adds none. The profile is atmospheric, with an exponent and
 * origin, or else parabolic or top-hat.
 */
package eltabex.legacy_2012_1.domain.boundcond.surf;

import java.io.Serializable;

import eltabex.legacy_2012_1.domain.TimeFunction;
import eltabex.legacy_2012_1.melvotra.units.UnitDouble;
import eltabex.legacy_2012_1.melvotra.units.UnitPoint3D;

/**
 * The air a surface blows or draws, its rate and its profile.
 */
public class AirFlow implements Serializable
{
	public abstract static class Rate implements Serializable
	{
		public UnitDouble tanVelU;
		public UnitDouble tanVelV;
		public TimeFunction func;
		public SpecInjList specInj;
	}
	
	public static class NormalVel extends Rate
	{
		public UnitDouble val;
	}
	
	public static class VolumeFlux extends Rate
	{
		public UnitDouble val;
	}
	
	public static class TotalMassFlux extends Rate
	{
		public UnitDouble val;
	}
	
	public static class ExSpecMassFlux extends Rate {}
	
	public interface IProfile extends Serializable {}
	
	public static class AtmosphericProf implements IProfile
	{
		public double d_exponent;
		public UnitPoint3D d_origin;
	}
	
	public static class ParabolicProf implements IProfile {}
	
	public static class TopHatProf implements IProfile {}
	
	public Rate d_rate;
	public IProfile d_profile;
	public Serializable d_duct;
}
