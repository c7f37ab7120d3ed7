/*
 * Records the added, removed and changed objects of one type between two dispatches. Objects are
 * held by identity or by equals, as the constructor asks. Adding an object that was removed in the
 * same round only cancels the removal, and removing an object added in the same round cancels
 * the add; a removed object drops its changes. A change with no tags is recorded as
 * Events.EVT_GENERAL. Each report returns whether it recorded anything new; eventDispatched
 * clears the record.
 */
package melvotra.util;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class EventChannel<T> extends AEventRec<T>
{
	private final Class<T> d_type;
	private final boolean d_identityObjHashes;
	private final Set<T> d_added;
	private final Set<T> d_removed;
	private final Map<T, Set<Object>> d_changed;

	public EventChannel(final Class<T> type, final boolean identityObjHashes)
	{
		d_type = type;
		d_identityObjHashes = identityObjHashes;
		d_added = newSet();
		d_removed = newSet();
		d_changed = identityObjHashes ? new IdentityHashMap<T, Set<Object>>() : new HashMap<T, Set<Object>>();
	}

	public Class<T> getType()
	{
		return d_type;
	}

	public boolean added(final T obj)
	{
		return d_removed.remove(obj) || d_added.add(obj);
	}

	public boolean removed(final T obj)
	{
		d_changed.remove(obj);
		return d_added.remove(obj) || d_removed.add(obj);
	}

	public boolean changed(final T obj, final Object... tags)
	{
		Set<Object> changes = d_changed.get(obj);
		if (changes == null)
		{
			changes = new LinkedHashSet<Object>();
			d_changed.put(obj, changes);
		}
		boolean recorded = false;
		for (Object tag : tags.length == 0 ? new Object[] { Events.EVT_GENERAL } : tags)
		{
			recorded |= changes.add(tag);
		}
		return recorded;
	}

	public void eventDispatched()
	{
		d_added.clear();
		d_removed.clear();
		d_changed.clear();
	}

	public Set<T> getAddedObjs()
	{
		return d_added;
	}

	public Set<T> getRemovedObjs()
	{
		return d_removed;
	}

	public Set<Object> getChanges()
	{
		Set<Object> out = new HashSet<Object>();
		for (Set<Object> changes : d_changed.values())
		{
			out.addAll(changes);
		}
		return out;
	}

	public void getChanges(final Object obj, final Collection<Object> out)
	{
		Set<Object> changes = d_changed.get(obj);
		if (changes != null)
		{
			out.addAll(changes);
		}
	}

	public Set<T> getChangedObjs(final IObjectFilter<Object> filter)
	{
		Set<T> out = newSet();
		for (Map.Entry<T, Set<Object>> e : d_changed.entrySet())
		{
			for (Object change : e.getValue())
			{
				if (!filter.shouldFilter(change))
				{
					out.add(e.getKey());
					break;
				}
			}
		}
		return out;
	}

	private Set<T> newSet()
	{
		return d_identityObjHashes ? new IdentityHashSet<T>() : new HashSet<T>();
	}
}
