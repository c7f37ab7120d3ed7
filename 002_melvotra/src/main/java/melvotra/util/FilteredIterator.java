/*
 * Iterates another iterator, passing only elements that are instances of the given type and not
 * rejected by the filter; the default filter accepts every instance.
 */
package melvotra.util;

import java.util.Iterator;

/**
 * An iterator that is able to filter.
 */
public class FilteredIterator<T> extends AFilteredIterator<T, Object>
{
	private IObjectFilter<T> d_filter;
	private final Class<T> d_type;

	public FilteredIterator( final Iterator<?> iter, final Class<T> type )
	{
		this( iter, type, AcceptAllFilter.INSTANCE );
	}

	public FilteredIterator( final Iterator<?> iter, final Class<T> type, final IObjectFilter<T> filter )
	{
		super( iter );
		d_filter = filter;
		d_type = type;
	}

	/**
	 * Accepts an object that matches the given type and passes the contained filter.
	 */
	@Override
	protected boolean accept( final Object obj )
	{
		// isInstance is checked before the filter, so nulls and other types never reach it.
		return d_type.isInstance( obj ) && !d_filter.shouldFilter( (T)obj );
	}
}
