/*
 * Declares read-only queries over one recorded event, which may hold added objects, removed
 * objects and changes. Objects are typed as ObjT, while changes are plain Objects, so one event
 * can carry changes of any kind. Most change queries come in two forms, a varargs list of changes
 * and an IObjectFilter<Object>, so callers can build match rules with Filters instead of listing
 * values. The exact matching rules are left to each implementation.
 */
package melvotra.util;

import java.util.Collection;
import java.util.Set;

/**
 * Represents an event that occurred at some point in time.
 */
public interface IEventRecord<ObjT>
{
	/**
	 * Indicates whether or not this change record represents an adding, removal, or change of objects within the source concept.
	 */
	boolean isModified();

	/**
	 * Determines whether or not this event record tracked the addition of any new objects to the source concept.
	 * @return <b>True</b> if this event record indicates new objects were added. <br>
	 * <b>False</b> if not.
	 */
	boolean hasAddedObjs();

	/**
	 * Returns those objects that have been added.
	 */
	Set<ObjT> getAddedObjs();

	/**
	 * Determines whether or not this event record tracked the removal of any objects from the source concept.
	 * @return <b>True</b> if this event record indicates objects were removed. <br>
	 * <b>False</b> if not.
	 */
	boolean hasRemovedObjs();

	/**
	 * Returns those objects that have been removed.
	 */
	Set<ObjT> getRemovedObjs();

	/**
	 * Determines whether or not this event record tracked the change of any objects.
	 * @return <b>True</b> if this event record indicates objects changed. <br>
	 * <b>False</b> if not.
	 */
	boolean hasChangedObjs();

	/**
	 * Returns the changes recorded by this event record.
	 */
	Set<Object> getChanges();
	
	/**
	 * Collects the changes recorded for <tt>obj</tt>.
	 * @param out Collection to store the changes in.
	 */
	void getChanges(Object obj, Collection<Object> out);

	/**
	 * Determines whether or not one or more of <tt>changes</tt> have been observed by this event record.
	 */
	boolean hasChangedObjs(Object ... changes);

	/**
	 * Filter version of {@link #hasChangedObjs(Object...)}
	 *
	 * @see Filters
	 * @see IObjectFilter
	 */
	boolean hasChangedObjs(IObjectFilter<Object> filter);

	/**
	 * Determines whether this event record only observed the changes listed as arguments.
	 */
	boolean areChangesExclusiveTo(Object ... changes);

	/**
	 * Filter version of {@link #areChangesExclusiveTo(Object...)}
	 *
	 * @see Filters
	 * @see IObjectFilter
	 */
	boolean areChangesExclusiveTo(IObjectFilter<Object> filter);

	/**
	 * Returns those objects that changed with any of <tt>changes</tt>.
	 * @param changes Changes to match, as in {@link #hasChangedObjs(Object[])}.
	 */
	Set<ObjT> getChangedObjs(Object ...changes);

	/**
	 * Counterpart of {@link #getChangedObjs(Object...)} that excludes <tt>specificChanges</tt>.
	 */
	Set<ObjT> getChangedNotOfType(Object ... specificChanges);
	
	/**
	 * Filter version of {@link #getChangedObjs(Object...)}
	 * 
	 * @see Filters
	 * @see IObjectFilter
	 */
	Set<ObjT> getChangedObjs(IObjectFilter<Object> changes);

	/**
	 * Checks if the changelist locally contains a particular change.
	 * @param change Object to be searched for in local changelist.
	 */
	boolean isChanged(Object change);

	/**
	 * Checks if the changelist locally contains <tt>change</tt>.
	 */
	boolean containsChange(Object change);

	/**
	 * These three carry no documented contract, so check an implementation before relying on how
	 * an empty event answers them.
	 */
	boolean areAddsOnly();

	boolean areRemovesOnly();
	
	boolean areChangesOnly();
}
