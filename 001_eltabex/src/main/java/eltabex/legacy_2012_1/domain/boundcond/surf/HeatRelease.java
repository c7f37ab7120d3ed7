package eltabex.legacy_2012_1.domain.boundcond.surf;

import java.io.Serializable;

import eltabex.legacy_2012_1.domain.TimeFunction;
import eltabex.legacy_2012_1.melvotra.units.UnitDouble;

/**
 * The heat a burner gives: a heat release rate or a mass loss rate per
 * area, growing as its function says.
 */
public class HeatRelease implements Serializable
{
	public abstract static class Type implements Serializable
	{
		public UnitDouble val;
		public TimeFunction func;
	}
	
	public static class HRRType extends Type {}
	
	public static class MLRType extends Type {}
	
	public Type d_type;
	public UnitDouble d_extingCoeff;
}
