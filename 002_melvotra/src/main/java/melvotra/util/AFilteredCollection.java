/*
 * A read-only view of another collection that shows only the elements accept passes; size and
 * emptiness are counted through the subclass's iterator.
 */
package melvotra.util;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

public abstract class AFilteredCollection<T, S> extends AbstractCollection<T>
{
	private final Collection<? extends S> d_collection;

	protected AFilteredCollection(final Collection<? extends S> collection)
	{
		d_collection = collection;
	}

	public Collection<? extends S> getUnfiltered()
	{
		return d_collection;
	}

	public abstract Iterator<T> iterator();

	protected abstract boolean accept(Object obj);

	@Override
	public int size()
	{
		int n = 0;
		for (Iterator<T> it = iterator(); it.hasNext(); it.next())
		{
			n++;
		}
		return n;
	}

	@Override
	public boolean contains(final Object obj)
	{
		return accept(obj) && d_collection.contains(obj);
	}
}
