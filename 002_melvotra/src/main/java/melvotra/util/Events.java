/*
 * Records added, removed and changed reports for any objects and tells registered observers once
 * reporting settles. Each report goes to an EventChannel keyed by the object's exact runtime
 * class; that channel is also indexed under every superclass and interface, so a query by a
 * supertype finds all matching channels. A report marks this instance changed, and if no pause is
 * outstanding every observer's update runs, then each channel is told its events were dispatched.
 * Calls to pause and resume nest by counter, and pause(false) stops recording until resumes return
 * to the level where listening was switched off.
 */
package melvotra.util;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Records events of any type that can be observed. An event is reported as having been added,
 * removed, or changed. You can report a change via a <tt>changed</tt> method, an <tt>added</tt>
 * method, or a <tt>removed</tt> method. When checking on recorded changes, you can retrieve them by
 * object, or change tag.
 *
 * <p>Observers are not notified while events are paused; pending changes are dispatched once the
 * last pause has been resumed.
 * 
 */
public class Events
{
	public static final Object EVT_GENERAL = "Events.EVT_GENERAL";

	// PRIVATE VARIABLES
	private final Set<IEventObserver> d_observers;
	/**
	 * Exact runtime class to its single channel; also the set iterated to mark channels
	 * dispatched.
	 */
	private final Map<Class, EventChannel> d_typeChannelMap;
	/**
	 * Any class or interface to every channel whose type is it or a subtype, filled by
	 * associateSuperclassesWithChannel.
	 */
	private final Map<Class, Set<EventChannel>> d_superclassChannelMap;

	private int d_pauseCounter = 0;
	private boolean d_listening = true;
	/**
	 * Pause depth at which listening was last known to be on; resume compares the counter with it
	 * to decide when to fire or re-enable listening.
	 */
	private int d_lastListeningPos = 0;
	private boolean d_changed = false;
	private boolean d_identityObjHashes;

	// CONSTRUCTOR
	public Events()
	{
		this(true);
	}

	public Events( final boolean identityObjHashes )
	{
		d_observers = new WeakHashSet<IEventObserver>();
		d_typeChannelMap = new HashMap<Class, EventChannel>();
		d_superclassChannelMap = new HashMap<Class, Set<EventChannel>>();
		d_identityObjHashes = identityObjHashes;
	}

	// PUBLIC METHODS
	public boolean isListening()
	{
		return d_listening;
	}

	public void addObserver( final IEventObserver observer )
	{
		d_observers.add( observer );
	}

	public void removeObserver( final IEventObserver observer )
	{
		d_observers.remove( observer );
	}

	public void clearObservers()
	{
		d_observers.clear();
	}

	/**
	 * Hands out the live observer set, so changes made through it affect who is notified.
	 */
	public Set<IEventObserver> getObservers()
	{
		return d_observers;
	}

	/**
	 * Drops every channel and its recorded events; observers, the pause depth and the
	 * pending-change flag are left as they are.
	 */
	public void resetEvents()
	{
		d_typeChannelMap.clear();
		d_superclassChannelMap.clear();
	}

	public boolean isChannelAffected( final Class<?> type )
	{
		return isAffected( type );
	}

	public boolean isAffected( final Class<?> type )
	{
		return !getAffectedChannels( type ).isEmpty();
	}

	/**
	 * Channels under the supertype index are kept only if modified, then any channel also indexed
	 * under an excluded type is dropped; e.g. type Number excluding Integer keeps a modified
	 * Double channel but not the Integer one. A type never reported yields an empty set.
	 */
	public <T> Set<EventChannel<? extends T>> getAffectedChannels( final Class<T> type, final Class<?>... excludeTypeFilters )
	{
		Set<EventChannel<? extends T>> matchingChannels = new IdentityHashSet<EventChannel<? extends T>>();
		final Set<EventChannel> cAffectedChannels = d_superclassChannelMap.get( type );
		if ( cAffectedChannels != null )
		{
			for ( final EventChannel channel : cAffectedChannels )
			{
				if ( channel.isModified() )
				{
					matchingChannels.add( channel );
				}
			}

			for ( final Class<?> excluded : excludeTypeFilters )
			{
				final Set<EventChannel> excludedChannels = d_superclassChannelMap.get( excluded );
				if ( excludedChannels != null )
				{
					matchingChannels.removeAll( excludedChannels );
				}
			}
		}
		return matchingChannels;
	}

	public <T> IEventRecord<T> getEvents( final Class<T> type, final Class<?>... excludeTypeFilters )
	{
		Set<EventChannel<? extends T>> channels = getAffectedChannels( type, excludeTypeFilters );
		// No channel gives the shared empty record, one channel is returned as the record itself,
		// and several are wrapped in a composite.
		return channels.isEmpty() ? EMPTY_EVENT_REC : channels.size() == 1 ? (IEventRecord<T>)channels.iterator().next() : new CompositeEvtRec<T>( channels );
	}

	public void pause()
	{
		pause( true );
	}

	/**
	 * Each call deepens the counter; if listening is still on, it stays on only when
	 * listeningContinues is true, and the depth is remembered as the last listening level.
	 */
	public void pause( final boolean listeningContinues )
	{
		d_pauseCounter++;
		if ( d_listening )
		{
			d_listening = listeningContinues;
			if ( d_listening )
			{
				d_lastListeningPos = d_pauseCounter;
			}
		}
	}

	/**
	 * Trace: pause(true) gives counter 1 and last position 1; pause(false) gives 2 with listening
	 * off; the first resume takes the else branch, drops to 1, which equals the last position, so
	 * listening resumes; the next resume drops both to 0 and tries to fire.
	 */
	public boolean resume()
	{
		assert d_pauseCounter > 0;
		if ( d_pauseCounter <= d_lastListeningPos )
		{
			d_pauseCounter--; // lower our pause counter

			d_lastListeningPos--; // the listening position needs to also be
									// resumed

			return tryFireNotification();
		}
		else
		// ignore pausing
		{
			d_pauseCounter--;
			if ( d_pauseCounter == d_lastListeningPos )
			{
				d_listening = true;
			}
			return false;
		}
	}

	public boolean willFireOnResume()
	{
		return d_pauseCounter == 1 && d_changed;
	}

	private boolean tryFireNotification()
	{
		// Fires only at depth zero with unreported changes; the lock makes a report made by an
		// observer during update return false instead of starting a nested dispatch.
		if ( d_pauseCounter == 0 && d_changed )
		{
			if ( d_tryFireLock ) return false; // prevent multi-entrance
			d_tryFireLock = true;
			fireNotification(); // so the view can process these changes
			for ( final EventChannel channel : d_typeChannelMap.values() )
			{
				channel.eventDispatched();
			}
			// Cleared after the channels are told so the next report starts a new notification.
			d_changed = false; // so more events can be reported before the
								// notification
			d_tryFireLock = false;
			return true;
		}
		return false;
	}

	private boolean d_tryFireLock = false;

	protected void fireNotification()
	{
		for ( final IEventObserver observer : d_observers )
		{
			observer.update( this );
		}
	}

	public Collection<EventChannel> getChannels()
	{
		return d_typeChannelMap.values();
	}

	// ########################## COMBINED OPERATIONS #############################

	/**
	 * Queues an added event for the given object.
	 */
	public boolean added( final Object obj )
	{
		if ( !d_listening ) return false;

		// When listening is off the report is discarded, not queued, and false is returned; a null
		// object throws at getClass.
		return tryChange( getSpecificChannel( obj ).added( obj ) );
	}

	/**
	 * Queues an added event for each object given.
	 */
	public boolean added( final Object... objs )
	{
		if ( !d_listening ) return false;

		boolean changed = false;
		for ( final Object obj : objs )
		{
			if ( getSpecificChannel( obj ).added( obj ) )
			{
				changed = true;
			}
		}
		return tryChange( changed );
	}

	/**
	 * Queues an added event for each object given.
	 */
	public boolean added( final Collection<?> objs )
	{
		if ( !d_listening ) return false;

		boolean changed = false;
		for ( final Object obj : objs )
		{
			// Every object is reported even after one has changed, since the OR does not
			// short-circuit the call.
			changed |= getSpecificChannel( obj ).added( obj );
		}
		return tryChange( changed );
	}

	/**
	 * Queues a removed event for the given object.
	 */
	public boolean removed( final Object obj )
	{
		if ( !d_listening ) return false;

		return tryChange( getSpecificChannel( obj ).removed( obj ) );
	}

	/**
	 * Queues a removed event for each object given.
	 */
	public boolean removed( final Object... objs )
	{
		if ( !d_listening ) return false;

		boolean changed = false;
		for ( final Object obj : objs )
		{
			if ( getSpecificChannel( obj ).removed( obj ) )
			{
				changed = true;
			}
		}
		return tryChange( changed );
	}

	/**
	 * Queues a removed event for each object given.
	 */
	public boolean removed( final Collection<?> objs )
	{
		if ( !d_listening ) return false;

		boolean changed = false;
		for ( final Object obj : objs )
		{
			if ( getSpecificChannel( obj ).removed( obj ) )
			{
				changed = true;
			}
		}
		return tryChange( changed );
	}

	/**
	 * Queues a changed event for the given object.
	 */
	public boolean changed( final Object obj, final Object... tags )
	{
		if ( !d_listening ) return false;

		return tryChange( getSpecificChannel( obj ).changed( obj, tags ) );
	}

	/**
	 * Queues a changed event for each object given.
	 */
	public boolean changed( final Collection<?> objs, final Object... tags )
	{
		if ( !d_listening ) return false;

		boolean changed = false;
		for ( final Object obj : objs )
		{
			changed |= getSpecificChannel( obj ).changed( obj, tags );
		}
		return tryChange( changed );
	}

	private EventChannel getSpecificChannel( final Object value )
	{
		// Channels are per exact class, so a subclass gets its own channel rather than sharing its
		// parent's.
		final Class<?> type = value.getClass();
		EventChannel channel = d_typeChannelMap.get( type );
		if ( channel == null )
		{
			channel = new EventChannel( type, d_identityObjHashes );
			d_typeChannelMap.put( type, channel );
			associateSuperclassesWithChannel( type, channel );
		}

		return channel;
	}

	private void associateSuperclassesWithChannel( final Class<?> type, final EventChannel channel )
	{
		// Recursion ends past Object or an interface, whose superclass is null; an interface
		// reached by several paths adds the same channel again, which the identity set ignores.
		if ( type == null ) return;
		Set<EventChannel> channels = d_superclassChannelMap.get( type );
		if ( channels == null )
		{
			channels = new IdentityHashSet<EventChannel>();
			d_superclassChannelMap.put( type, channels );
		}
		channels.add( channel );

		associateSuperclassesWithChannel( type.getSuperclass(), channel );

		for ( Class<?> iface : type.getInterfaces() )
		{
			associateSuperclassesWithChannel( iface, channel );
		}
	}

	// ########################### PRIVATE METHODS ################################
	private boolean tryChange( final boolean evtDispatched )
	{
		// Returns true only when this report caused observers to be notified right now.
		if ( evtDispatched )
		{
			d_changed = true;
			return tryFireNotification();
		}
		return false;
	}

	/**
	 * Shared record for a query with no modified channels: reports no change and returns immutable
	 * empty sets.
	 */
	private static final IEventRecord EMPTY_EVENT_REC = new AEventRec()
	{
		public boolean hasChanged()
		{
			return false;
		}

		public Set getAddedObjs()
		{
			return Collections.emptySet();
		}

		public Set getRemovedObjs()
		{
			return Collections.emptySet();
		}

		public Set getChanges()
		{
			return Collections.emptySet();
		}

		public Set getChangedObjs( final Object... tags )
		{
			return Collections.emptySet();
		}

		public Set getChangedObjs( final IObjectFilter tagFilter )
		{
			return Collections.emptySet();
		}

		public void getChanges( final Object tag, final Collection results )
		{
		}

		public boolean isChanged( final Object tag )
		{
			return false;
		}

		public boolean containsChange( final Object obj )
		{
			return false;
		}
	};
}
