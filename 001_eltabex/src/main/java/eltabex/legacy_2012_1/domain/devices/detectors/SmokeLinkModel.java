/*
 * Describes a named smoke link model with an activation obscuration and an ISpec, both fixed by
 * the constructor, plus a smoke species that starts null. The ISpec takes one of two nested forms:
 * Cleary, with four plain doubles, or Heskestad, with one UnitDouble length. Code that reads its
 * fields has to check which form it holds.
 */
package eltabex.legacy_2012_1.domain.devices.detectors;

import java.io.Serializable;

import eltabex.legacy_2012_1.domain.ExSpec;
import eltabex.legacy_2012_1.domain.NamedPyroObject;
import eltabex.legacy_2012_1.melvotra.units.UnitDouble;

/**
 * How smoke enters a smoke detector and sets it off.
 */
public class SmokeLinkModel extends NamedPyroObject
{
	public interface ISpec extends Serializable {}
	
	public static class Cleary implements ISpec
	{
		/**
		 * These four coefficients are plain doubles with no unit attached, unlike Heskestad's
		 * length.
		 */
		public double d_cAlpha, d_cBeta, d_eAlpha, d_eBeta;
	}
	
	public static class Heskestad implements ISpec
	{
		public UnitDouble d_length;
	}
	
	public SmokeLinkModel(final String name, final UnitDouble activationObscuration, final ISpec spec)
	{
		super(name);
		d_activationObscuration = activationObscuration;
		d_spec = spec;
	}
	
	public UnitDouble getActivationObscuration()
	{
		return(d_activationObscuration);
	}
	
	public ISpec getSpec()
	{
		return(d_spec);
	}
	
	public ExSpec getSmokeSpecies()
	{
		return(d_smokeSpecies);
	}
	
	// fields
	
	private UnitDouble d_activationObscuration;
	private ISpec d_spec;
	private ExSpec d_smokeSpecies;
}
