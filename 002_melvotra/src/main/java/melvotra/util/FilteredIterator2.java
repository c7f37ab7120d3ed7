/*
 * Iterates another iterator, passing only the elements the given filter does not reject.
 */
package melvotra.util;

import java.util.Iterator;

/**
 * An iterator that is able to filter.
 */
public class FilteredIterator2<T> extends AFilteredIterator<T, T>
{
	private IObjectFilter<T> d_filter;

	public FilteredIterator2( final Iterator<? extends T> iter, final IObjectFilter<T> filter )
	{
		super( iter );
		d_filter = filter;
	}

	protected boolean accept( final T obj )
	{
		return !d_filter.shouldFilter( obj );
	}
}
