/*
 * Joins the records of several channels into one, answering each query with the union of the
 * channels' answers.
 */
package melvotra.util;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * Every query walks all the channels again and builds a new HashSet, so nothing is cached between
 * calls.
 */
public class CompositeEvtRec<T> extends AEventRec<T>
{
	/**
	 * The set is kept as given, not copied, so later changes to it are seen by the next query.
	 */
	private final Set<EventChannel<? extends T>> d_channels;

	public CompositeEvtRec(final Set<EventChannel<? extends T>> channels)
	{
		d_channels = channels;
	}

	public Set<T> getAddedObjs()
	{
		// The union uses equals, so distinct but equal objects from identity-hashed channels merge
		// into one entry here.
		Set<T> out = new HashSet<T>();
		for (EventChannel<? extends T> channel : d_channels)
		{
			out.addAll(channel.getAddedObjs());
		}
		return out;
	}

	public Set<T> getRemovedObjs()
	{
		Set<T> out = new HashSet<T>();
		for (EventChannel<? extends T> channel : d_channels)
		{
			out.addAll(channel.getRemovedObjs());
		}
		return out;
	}

	public Set<Object> getChanges()
	{
		Set<Object> out = new HashSet<Object>();
		for (EventChannel<? extends T> channel : d_channels)
		{
			out.addAll(channel.getChanges());
		}
		return out;
	}

	/**
	 * Each channel appends to the caller's collection; whether duplicates are kept depends on the
	 * type of out.
	 */
	public void getChanges(final Object obj, final Collection<Object> out)
	{
		for (EventChannel<? extends T> channel : d_channels)
		{
			channel.getChanges(obj, out);
		}
	}

	/**
	 * An object is included if any channel reports it under the filter, since the same filter is
	 * passed to every channel.
	 */
	public Set<T> getChangedObjs(final IObjectFilter<Object> filter)
	{
		Set<T> out = new HashSet<T>();
		for (EventChannel<? extends T> channel : d_channels)
		{
			out.addAll(channel.getChangedObjs(filter));
		}
		return out;
	}
}
