/*
 * Presents a collection through a filter alone, with no type check; iteration uses
 * FilteredIterator2 with the same filter.
 */
package melvotra.util;

import java.util.Collection;

/**
 * Supports filtering a collection.
 */
public class FilteredCollection2<T> extends AFilteredCollection<T, T>
{
	private final IObjectFilter<T> d_filter;

	public FilteredCollection2( final Collection<? extends T> collection, final IObjectFilter<T> filter )
	{
		super( collection );
		d_filter = filter;
	}

	public IObjectFilter<T> getFilter()
	{
		return d_filter;
	}

	public FilteredIterator2<T> iterator()
	{
		return new FilteredIterator2<T>( getUnfiltered().iterator(), d_filter );
	}

	/**
	 * Accepts an object that passes the contained filter.
	 */
	@Override
	protected boolean accept( final Object obj )
	{
		try
		{
			// The cast is unchecked, so a mismatched element fails inside the filter's own code,
			// and that ClassCastException is treated as rejection.
			return !d_filter.shouldFilter( (T)obj );
		}
		catch ( final ClassCastException ex )
		{
			return false;
		}
	}

	@Override
	public boolean contains( final Object obj )
	{
		// Underlying membership is checked first, so the filter only runs on objects actually
		// present.
		return getUnfiltered().contains( obj ) && !d_filter.shouldFilter( (T)obj );
	}
}
