/*
 * Iterates another iterator, looking ahead to the next element that accept passes; remove is
 * handed on to the underlying iterator.
 */
package melvotra.util;

import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class AFilteredIterator<T, S> implements Iterator<T>
{
	private final Iterator<? extends S> d_iter;
	private S d_next;
	private boolean d_hasNext;

	protected AFilteredIterator(final Iterator<? extends S> iter)
	{
		d_iter = iter;
	}

	protected abstract boolean accept(S obj);

	public boolean hasNext()
	{
		while (!d_hasNext && d_iter.hasNext())
		{
			S obj = d_iter.next();
			if (accept(obj))
			{
				d_next = obj;
				d_hasNext = true;
			}
		}
		return d_hasNext;
	}

	@SuppressWarnings("unchecked")
	public T next()
	{
		if (!hasNext())
		{
			throw new NoSuchElementException();
		}
		d_hasNext = false;
		return (T)d_next;
	}

	public void remove()
	{
		d_iter.remove();
	}
}
