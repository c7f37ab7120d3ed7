/*
 * A set that holds its elements weakly, backed by a WeakHashMap: an element nothing else refers
 * to may leave the set.
 */
package melvotra.util;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public class WeakHashSet<T> extends AbstractSet<T>
{
	private final Map<T, Boolean> d_map = new WeakHashMap<T, Boolean>();

	public Iterator<T> iterator()
	{
		return d_map.keySet().iterator();
	}

	public int size()
	{
		return d_map.size();
	}

	@Override
	public boolean add(T obj)
	{
		return d_map.put(obj, Boolean.TRUE) == null;
	}

	@Override
	public boolean contains(Object obj)
	{
		return d_map.containsKey(obj);
	}

	@Override
	public boolean remove(Object obj)
	{
		return d_map.remove(obj) != null;
	}

	@Override
	public void clear()
	{
		d_map.clear();
	}
}
