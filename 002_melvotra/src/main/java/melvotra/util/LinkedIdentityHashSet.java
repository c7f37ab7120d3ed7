/*
 * A set that compares its elements by identity (==) rather than equals, and iterates in insertion
 * order; backed by a LinkedIdentityHashMap.
 */
package melvotra.util;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public class LinkedIdentityHashSet<T> extends AbstractSet<T>
{
	private final Map<T, Boolean> d_map = new LinkedIdentityHashMap<T, Boolean>();

	public LinkedIdentityHashSet()
	{
	}

	public LinkedIdentityHashSet(Collection<? extends T> objs)
	{
		addAll(objs);
	}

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
}
