/*
 * Gives the slip conditions as ISlip values: two shared anonymous constants told apart only by
 * reference, and RoughSlip, whose roughness is a public final field.
 */
package eltabex.domain.boundcond.surf;

import java.io.Serializable;

import melvotra.units.UnitDouble;

/**
 * How the gas moves along a surface.
 */
public interface ISlip extends Serializable
{
	public static final ISlip FREE_SLIP = new ISlip() {};
	public static final ISlip NO_SLIP = new ISlip() {};
	
	public static class RoughSlip implements ISlip
	{
		public RoughSlip(final UnitDouble roughness)
		{
			this.roughness = roughness;
		}
		
		public final UnitDouble roughness;
	}
}
