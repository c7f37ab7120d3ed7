/*
 * A map that compares its keys by identity (==) rather than equals, and iterates in insertion
 * order.
 */
package melvotra.util;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class LinkedIdentityHashMap<K, V> extends AbstractMap<K, V>
{
	/**
	 * The LinkedHashMap keeps insertion order, and putting a key that is already present replaces
	 * its value without moving it.
	 */
	private final Map<Key<K>, V> d_map;

	public LinkedIdentityHashMap()
	{
		d_map = new LinkedHashMap<Key<K>, V>();
	}

	public LinkedIdentityHashMap(int expectedSize)
	{
		// The initial capacity is twice the expected entries, so at the default load factor of
		// 0.75 they fit without a resize: 10 gives capacity 20 and a threshold of at least 15.
		d_map = new LinkedHashMap<Key<K>, V>(expectedSize * 2);
	}

	@Override
	public V put(K key, V value)
	{
		return d_map.put(new Key<K>(key), value);
	}

	@Override
	public V get(Object key)
	{
		// Each lookup wraps the key in a new Key, so only the same instance matches; an equal but
		// distinct string is not found.
		return d_map.get(new Key<Object>(key));
	}

	@Override
	public boolean containsKey(Object key)
	{
		return d_map.containsKey(new Key<Object>(key));
	}

	@Override
	public V remove(Object key)
	{
		return d_map.remove(new Key<Object>(key));
	}

	@Override
	public Set<Map.Entry<K, V>> entrySet()
	{
		// A new view is built on each call and reads straight through to d_map; adding through it
		// is unsupported because AbstractSet.add throws UnsupportedOperationException.
		return new AbstractSet<Map.Entry<K, V>>() {
			public int size()
			{
				return d_map.size();
			}

			public Iterator<Map.Entry<K, V>> iterator()
			{
				final Iterator<Map.Entry<Key<K>, V>> it = d_map.entrySet().iterator();
				return new Iterator<Map.Entry<K, V>>() {
					public boolean hasNext()
					{
						return it.hasNext();
					}

					public Map.Entry<K, V> next()
					{
						final Map.Entry<Key<K>, V> e = it.next();
						// The key is unwrapped for the caller; setValue updates this copy and the
						// backing entry, and returns the backing entry's old value.
						return new AbstractMap.SimpleEntry<K, V>(e.getKey().d_obj, e.getValue()) {
							@Override
							public V setValue(V value)
							{
								super.setValue(value);
								return e.setValue(value);
							}
						};
					}

					public void remove()
					{
						// Removal goes to the backing map's entry iterator, so the entry really
						// leaves the map.
						it.remove();
					}
				};
			}
		};
	}

	/** Wraps a key so that the backing map compares it by identity. */
	private static class Key<K>
	{
		final K d_obj;

		Key(K obj)
		{
			d_obj = obj;
		}

		@Override
		public boolean equals(Object obj)
		{
			// A null key works, because Key(null) equals Key(null) and
			// System.identityHashCode(null) is 0.
			return obj instanceof Key && ((Key<?>)obj).d_obj == d_obj;
		}

		@Override
		public int hashCode()
		{
			return System.identityHashCode(d_obj);
		}
	}
}
