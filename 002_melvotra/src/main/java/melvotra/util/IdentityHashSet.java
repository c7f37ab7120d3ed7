/*
 * A set that compares its elements by identity (==) rather than equals, backed by an
 * IdentityHashMap.
 */
package melvotra.util;

import java.util.AbstractSet;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.Map;

public class IdentityHashSet<T> extends AbstractSet<T>
{
	/**
	 * Every value is Boolean.TRUE, so a null from put or remove reliably means the key was absent.
	 */
	private final Map<T, Boolean> d_map;

	public IdentityHashSet()
	{
		d_map = new IdentityHashMap<T, Boolean>();
	}

	public IdentityHashSet(int expectedSize)
	{
		// The expected size is passed to IdentityHashMap only as a sizing hint.
		d_map = new IdentityHashMap<T, Boolean>(expectedSize);
	}

	public Iterator<T> iterator()
	{
		// The key-set iterator's remove deletes from the backing map, which lets AbstractSet's
		// removal methods work.
		return d_map.keySet().iterator();
	}

	public int size()
	{
		return d_map.size();
	}

	@Override
	public boolean add(T obj)
	{
		// Adding a new Integer(5) to a set that already holds a different Integer(5) returns true
		// and keeps both.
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
