/*
 * Gives three slip choices as nested classes. Only RoughSlip carries a setting, its roughness;
 * FreeSlip and NoSlip are empty markers that are told apart by their type alone.
 */
package eltabex.legacy_2012_1.domain.boundcond.surf;

import java.io.Serializable;

import eltabex.legacy_2012_1.melvotra.units.UnitDouble;

/**
 * How the gas moves along a surface.
 */
public interface ISlip extends Serializable
{
	public static class FreeSlip implements ISlip {}
	
	public static class NoSlip implements ISlip {}
	
	public static class RoughSlip implements ISlip
	{
		public UnitDouble roughness;
	}
}
