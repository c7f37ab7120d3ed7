/*
 * Presents a collection through a type and a filter: only elements that are instances of the type
 * and not rejected by the filter are accepted, and iteration applies the same test through
 * FilteredIterator. Without a filter every element of the type is accepted.
 */
package melvotra.util;

import java.util.Collection;

/**
 * Supports filtering a collection.
 */
public class FilteredCollection<T> extends AFilteredCollection<T, Object>
{
	private final Class<T> d_type;
	private final IObjectFilter<T> d_filter;

	public FilteredCollection( final Collection<?> collection, final Class<T> type )
	{
		this( collection, type, AcceptAllFilter.INSTANCE );
	}

	public FilteredCollection( final Collection<?> collection, final Class<T> type, final IObjectFilter<T> filter )
	{
		super( collection );
		d_filter = filter;
		d_type = type;
	}

	public Class<T> getType()
	{
		return d_type;
	}

	public IObjectFilter<T> getFilter()
	{
		return d_filter;
	}

	public FilteredIterator<T> iterator()
	{
		return new FilteredIterator<T>( getUnfiltered().iterator(), d_type, d_filter );
	}

	/**
	 * Accepts an object that matches the given type and passes the contained filter.
	 */
	@Override
	protected boolean accept( final Object obj )
	{
		// The instance check runs first so the cast cannot fail; null elements are rejected since
		// isInstance(null) is false.
		return d_type.isInstance( obj ) && !d_filter.shouldFilter( d_type.cast( obj ) );
	}
}
