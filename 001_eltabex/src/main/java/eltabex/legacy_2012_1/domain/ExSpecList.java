/*
 * Keeps a model's species as a composite and holds two fixed sets built once at class load: the
 * mixture fraction species, stored by enum ordinal, and the predefined species, looked up by name.
 */
package eltabex.legacy_2012_1.domain;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class ExSpecList extends Composite<ExSpec>
{
	/**
	 * The species of the mixture fraction model, in the order of
	 * MIXFRAC_EXSPECS.
	 */
	public enum MixFrac
	{
		FUEL("FUEL"), OXYGEN("OXYGEN"), NITROGEN("NITROGEN"), WATER_VAPOR("WATER VAPOR"),
		CARBON_DIOXIDE("CARBON DIOXIDE"), CARBON_MONOXIDE("CARBON MONOXIDE"),
		HYDROGEN("HYDROGEN"), SOOT("SOOT"), OTHER("OTHER");
		
		MixFrac(final String name)
		{
			spec = new ExSpec(name, false, true);
		}
		
		public final ExSpec spec;
	}
	
	/**
	 * Sized from the enum; the static block puts each constant's spec at its ordinal, e.g. SOOT,
	 * the eighth constant, lands at index 7.
	 */
	public static final ExSpec[] MIXFRAC_EXSPECS = new ExSpec[MixFrac.values().length];
	
	/**
	 * The species the simulator knew by name, by name.
	 */
	public static final Map<String, ExSpec> PREDEFINED;
	
	static {
		for(MixFrac mf: MixFrac.values()) {
			MIXFRAC_EXSPECS[mf.ordinal()] = mf.spec;
		}
		Map<String, ExSpec> specs = new LinkedHashMap<String, ExSpec>();
		for(String name: new String[] {"CARBON DIOXIDE", "CARBON MONOXIDE", "HYDROGEN", "METHANE",
			"NITROGEN", "OXYGEN", "PROPANE", "WATER VAPOR"})
		{
			specs.put(name, new ExSpec(name, true, false));
		}
		// The LinkedHashMap keeps the names in the listed order, and the wrapper makes the map
		// read-only to callers.
		PREDEFINED = Collections.unmodifiableMap(specs);
	}
	
	public ExSpecList(final String name)
	{
		super(name, ExSpec.class);
	}
	
	public static boolean isPredefinedSpecies(final String name)
	{
		return(PREDEFINED.containsKey(name));
	}
	
	/**
	 * Returns null for a name outside the predefined set; the match is exact, including case and
	 * the space in multi-word names.
	 */
	public static ExSpec getPredefinedSpecies(final String name)
	{
		return(PREDEFINED.get(name));
	}
}
