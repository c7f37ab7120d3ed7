package eltabex.legacy_2012_1;

import java.util.IdentityHashMap;
import java.util.Map;

/**
 * Maps each legacy value object to its current counterpart, converting it
 * the first time it is asked for.
 */
public class LegacyDictionary_2012_1
{
	public Object get(final Object legacy)
	{
		if(legacy == null) {
			return(null);
		}
		if(!d_converted.containsKey(legacy)) {
			d_converted.put(legacy, ((ILegacy_2012_1)legacy).fromLegacy(this));
		}
		return(d_converted.get(legacy));
	}
	
	// fields
	
	private final Map<Object, Object> d_converted = new IdentityHashMap<Object, Object>();
}
