package eltabex.domain;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import eltabex.EltaBex;
import eltabex.Intl;

public class ExSpecList extends Composite<ExSpec>
{
	/**
	 * The species the simulator knows by name, by name.
	 */
	public static final Map<String, ExSpec> PREDEFINED;
	
	static {
		Map<String, ExSpec> specs = new LinkedHashMap<String, ExSpec>();
		for(ExSpec spec: new ExSpec[] {
			new ExSpec("CARBON DIOXIDE", "CO2", 44.0095),
			new ExSpec("CARBON MONOXIDE", "CO", 28.0101),
			new ExSpec("HYDROGEN", "H2", 2.01588),
			new ExSpec("METHANE", "CH4", 16.0425),
			new ExSpec("NITROGEN", "N2", 28.0134),
			new ExSpec("OXYGEN", "O2", 31.9988),
			new ExSpec("PROPANE", "C3H8", 44.0956),
			new ExSpec("SOOT", "C", 12.0107),
			new ExSpec("WATER VAPOR", "H2O", 18.0153)})
		{
			specs.put(spec.getName(), spec);
		}
		PREDEFINED = Collections.unmodifiableMap(specs);
	}
	
	public static final String DEFAULT_FUEL = "REAC_FUEL";
	
	/**
	 * The species the simulator has without their being listed.
	 */
	public enum Predefined
	{
		AIR;
		
		public String getName()
		{
			return(name());
		}
	}
	
	public ExSpecList()
	{
		this(Intl.__("Species"));
	}
	
	public ExSpecList(final String name)
	{
		super(name, ExSpec.class);
	}
	
	public static boolean isPredefinedSpecies(final String name)
	{
		return(PREDEFINED.containsKey(name));
	}
	
	public static ExSpec getPredefinedSpecies(final String name)
	{
		return(PREDEFINED.get(name));
	}
	
	/**
	 * Returns the model's default fuel species; when the model has none, a
	 * new one, which is added to the model when add is set.
	 */
	public static ExSpec getDefaultFuel(final boolean add)
	{
		return(getDefaultFuel(EltaBex.getApp().getMediator().getExSpecList(), null, add));
	}
	
	/**
	 * Returns the list's default fuel species; when it has none, a new one
	 * named by the generator when one is given, which is added to the list
	 * when add is set.
	 */
	public static ExSpec getDefaultFuel(final ExSpecList specs, final NameGenerator names, final boolean add)
	{
		for(ExSpec spec: specs.flatten(ExSpec.class)) {
			if(spec.getType() == 4) {
				return(spec);
			}
		}
		ExSpec fuel = new ExSpec(names == null ? DEFAULT_FUEL : names.generateValidName(DEFAULT_FUEL), 4);
		if(add) {
			specs.add(fuel);
		}
		return(fuel);
	}
}
