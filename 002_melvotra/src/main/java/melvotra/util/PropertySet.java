/*
 * A plain IPropertySet backed by an identity map.
 */
package melvotra.util;

import java.util.IdentityHashMap;
import java.util.Map;

/**
 * Values are keyed by the Prop object itself, so two distinct Prop instances never share a value,
 * even when they would be equal by equals.
 */
public class PropertySet implements IPropertySet
{
	@Override
	public <T> void set(Prop<T> prop, T val)
	{
		d_vals.put(prop, val);
	}

	public void remove(Prop<?> prop)
	{
		d_vals.remove(prop);
	}

	@SuppressWarnings("unchecked")
	public <T> T get(Prop<T> prop)
	{
		// The unchecked cast holds because set only stores a T under a Prop<T>; a prop that was
		// never set, or was removed, yields null.
		return (T)d_vals.get(prop);
	}

	private final Map<Prop<?>, Object> d_vals = new IdentityHashMap<Prop<?>, Object>();
}
