/*
 * Holds per-type object filters and tells an Events instance when they change. The filter for an
 * object is found from its runtime class: the class's own entry first, then the whole superclass
 * chain, then its interfaces, first match winning, and the answer, null included, is cached per
 * class. Registering a second distinct filter for a type wraps both in a composite that hides an
 * object if any member rejects it. Every register, remove or reset clears the cache and reports
 * this manager as changed, tagged with the affected type.
 */
package melvotra.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Manages filters for an Events object.
 *
 */
public class FilterMgr
{
	// MEMBERS
	private final Events d_events; // the Events object we manage filters for
	private final Map<Class, IObjectFilter> d_filters = new HashMap<Class, IObjectFilter>(); // maps types to their filters
	/**
	 * Resolved filter per queried class; a null value means no filter applies and is still a valid
	 * cache entry.
	 */
	private final Map<Class, IObjectFilter> d_cachedFilters = new HashMap<Class, IObjectFilter>();

	// CTOR / DTOR
	public FilterMgr( final Events events )
	{
		d_events = events;
	}

	// PUBLIC METHODS

	/**
	 * Filter out all objects of the given type.
	 *
	 * @param		type			the type
	 */
	public <T> void filterAllOfType( final Class<T> type )
	{
		registerFilter( type, Filters.rejectAll( type ) );
	}

	public <T> void registerFilter( final Class<T> type, final IObjectFilter<? extends T> filter )
	{
		assert ( filter != null ) : "Filter must not be null. To remove a filter, use the method, removeFilter.";

		// The put runs only for the reject-all instance, which then replaces anything stored for
		// the type, composites included, instead of being combined with it.
		if ( filter == AcceptNoneFilter.INSTANCE && !filter.equals( d_filters.put( type, filter ) ) )
		{
			changed( type ); // the filter is being registered, and it wasn't already there
			return;
		}

		IObjectFilter existing = d_filters.get( type );
		if ( existing instanceof CompositeFilter )
		{
			if ( ( (CompositeFilter)existing ).add( filter ) )
			{
				changed( type );
			}
		}
		else if ( existing != null && !filter.equals( existing ) )
		{
			// make a composite filter
			CompositeFilter composite = new CompositeFilter( existing, filter );
			d_filters.put( type, composite );
			changed( type );
		}
		else
		{
			d_filters.put( type, filter );
			changed( type );
		}
	}

	public <T> void removeFilter( final Class<T> type, final IObjectFilter<T> filter )
	{
		final IObjectFilter existing = d_filters.get( type );
		if ( existing instanceof CompositeFilter )
		{
			CompositeFilter composite = (CompositeFilter)existing;
			if ( composite.remove( filter ) )
			{
				// A composite down to one member is replaced by that member, so a stored composite
				// always holds at least two filters.
				if ( composite.d_filters.size() == 1 )
				{
					d_filters.put( type, (IObjectFilter)composite.d_filters.get( 0 ) );
				}

				changed( type );
			}
		}
		else
		{ // just remove it from the hashmap
			// A lone filter is removed only if it equals the one given; otherwise nothing changes
			// and no event is sent.
			if ( filter.equals( existing ) )
			{
				d_filters.remove( type );
				changed( type );
			}
		}
	}

	/**
	 * @param		type			the type
	 */
	public boolean isFilteringAllOf( final Class type )
	{
		// True only when the resolved filter is the reject-all instance itself, not a composite.
		return getFilter( type ) == AcceptNoneFilter.INSTANCE;
	}

	/**
	 * Return if an object is filtered.
	 *
	 * @param		object			the object
	 */
	public boolean filter( final Object object )
	{
		// Returns true when the object should be hidden; a null object throws at getClass.
		final IObjectFilter filter = getFilter( object.getClass() );
		if ( filter == null )
		{
			return false;
		}
		else
		{
			return filter.shouldFilter( object );
		}
	}

	/**
	 * Remove all filters and reset to default state
	 */
	public void reset()
	{
		d_filters.clear();
		d_cachedFilters.clear(); // cached filters are no longer valid
		if ( d_events != null )
		{
			// Unlike changed(Class), this reports the manager with no type tag, since every type
			// may be affected.
			d_events.changed( this ); // notify the Events object we just changed
		}
	}

	// PRIVATE METHODS

	/**
	 * Clear the cached filters, in the case where they might be invalid.
	 */
	protected void changed( final Class changedType )
	{
		d_cachedFilters.clear(); // clear out the filter cache

		if ( d_events != null )
		{
			d_events.changed( this, changedType ); // notify the Events object we just changed
		}
	}

	/**
	 * @return the filter to use to filter objects of the given class
	 *
	 * @param type the class
	 */
	private IObjectFilter getFilter( final Class type )
	{
		// containsKey separates a cached null, meaning no filter, from a class not yet resolved.
		if ( d_cachedFilters.containsKey( type ) )
		{
			return d_cachedFilters.get( type );
		}

		final IObjectFilter filter = calculateFilter( type );
		d_cachedFilters.put( type, filter );
		return filter;
	}

	/**
	 * Parse through a type trying to calculate a filter for it.
	 *
	 * @param type the type to calculate
	 * @return the filter, or <tt>null</tt> if one couldn't be found
	 */
	private IObjectFilter calculateFilter( final Class type )
	{
		// check for a filter on the type itself
		IObjectFilter filter = d_filters.get( type );
		if ( filter != null )
		{
			return filter;
		}

		// check for a filter in the superclass
		Class superclass = type.getSuperclass();
		if ( superclass != null )
		{
			final IObjectFilter superFilter = calculateFilter( superclass );
			if ( superFilter != null )
			{
				return superFilter;
			}
		}

		// check for a filter in the interfaces
		Class[] interfaces = type.getInterfaces();

		for ( int i = 0; i < interfaces.length; i++ )
		{
			IObjectFilter ifaceFilter = calculateFilter( interfaces[i] );
			if ( ifaceFilter != null )
			{
				return ifaceFilter;
			}
		}

		// no valid filter found
		return null;
	}

	// INNER CLASSES
	private static class CompositeFilter<T> implements IObjectFilter<T>
	{
		private final List<IObjectFilter<T>> d_filters;

		public CompositeFilter( final IObjectFilter<T>... filters )
		{
			d_filters = new ArrayList<IObjectFilter<T>>( Arrays.asList( filters ) );
		}

		public boolean add( final IObjectFilter<T> filter )
		{
			// Duplicates by equals are refused, and false tells the caller no change event is
			// needed.
			if ( d_filters.indexOf( filter ) < 0 )
			{
				d_filters.add( filter );
				return true;
			}
			return false;
		}

		public boolean remove( final IObjectFilter<T> filter )
		{
			return d_filters.remove( filter );
		}

		/**
		 * If any of the filters are filtered then this will be filtered.
		 */
		public boolean shouldFilter( final T object )
		{
			for ( IObjectFilter<T> filter : d_filters )
			{
				if ( filter.shouldFilter( object ) )
				{
					return true;
				}
			}
			return false;
		}
	}
}
