/*
 * Names a smoke link model by its activation obscuration, the smoke species it follows, and an
 * ISpec that picks one of two parameter sets. Cleary carries four unitless doubles, and Heskestad
 * carries one length with a unit.
 */
package eltabex.domain.devices.detectors;

import java.io.Serializable;

import eltabex.domain.ExSpec;
import eltabex.domain.NamedPyroObject;
import melvotra.units.UnitDouble;

/**
 * How smoke enters a smoke detector and sets it off.
 */
public class SmokeLinkModel extends NamedPyroObject
{
	public interface ISpec extends Serializable {}
	
	public static class Cleary implements ISpec
	{
		public Cleary(final double cAlpha, final double cBeta, final double eAlpha, final double eBeta)
		{
			d_cAlpha = cAlpha;
			d_cBeta = cBeta;
			d_eAlpha = eAlpha;
			d_eBeta = eBeta;
		}
		
		/**
		 * These are public final fields, despite the d_ prefix the other classes use for private
		 * fields, so callers read them directly.
		 */
		public final double d_cAlpha, d_cBeta, d_eAlpha, d_eBeta;
	}
	
	public static class Heskestad implements ISpec
	{
		public Heskestad(final UnitDouble length)
		{
			d_length = length;
		}
		
		public final UnitDouble d_length;
	}
	
	public SmokeLinkModel(final String name, final UnitDouble activationObscuration,
		final ExSpec smokeSpecies, final ISpec spec)
	{
		super(name);
		d_activationObscuration = activationObscuration;
		d_smokeSpecies = smokeSpecies;
		d_spec = spec;
	}
	
	// fields
	
	private final UnitDouble d_activationObscuration;
	/**
	 * Unlike the other two fields, the species reference is not final.
	 */
	private ExSpec d_smokeSpecies;
	private final ISpec d_spec;
}
