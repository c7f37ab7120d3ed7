/*
 * Builds the queries of IEventRecord from a few answers a subclass gives: the added and removed
 * objects, the set of all changes, the changes of one object, and the objects changed with a
 * change the filter passes. A change query given no changes matches every change.
 */
package melvotra.util;

import java.util.Set;

public abstract class AEventRec<ObjT> implements IEventRecord<ObjT>
{
	public abstract Set<ObjT> getChangedObjs(IObjectFilter<Object> changes);

	public boolean hasChanged()
	{
		return isModified();
	}

	public boolean isModified()
	{
		return hasAddedObjs() || hasRemovedObjs() || hasChangedObjs();
	}

	public boolean hasAddedObjs()
	{
		return !getAddedObjs().isEmpty();
	}

	public boolean hasRemovedObjs()
	{
		return !getRemovedObjs().isEmpty();
	}

	public boolean hasChangedObjs()
	{
		return !getChanges().isEmpty();
	}

	public boolean hasChangedObjs(Object... changes)
	{
		return hasChangedObjs(toFilter(changes));
	}

	public boolean hasChangedObjs(IObjectFilter<Object> filter)
	{
		for (Object change : getChanges())
		{
			if (!filter.shouldFilter(change))
			{
				return true;
			}
		}
		return false;
	}

	public boolean areChangesExclusiveTo(Object... changes)
	{
		return areChangesExclusiveTo(toFilter(changes));
	}

	public boolean areChangesExclusiveTo(IObjectFilter<Object> filter)
	{
		for (Object change : getChanges())
		{
			if (filter.shouldFilter(change))
			{
				return false;
			}
		}
		return true;
	}

	public Set<ObjT> getChangedObjs(Object... changes)
	{
		return getChangedObjs(toFilter(changes));
	}

	public Set<ObjT> getChangedNotOfType(Object... specificChanges)
	{
		return getChangedObjs(Filters.reject(specificChanges));
	}

	public boolean isChanged(Object change)
	{
		return getChanges().contains(change);
	}

	public boolean containsChange(Object change)
	{
		return isChanged(change);
	}

	public boolean areAddsOnly()
	{
		return hasAddedObjs() && !hasRemovedObjs() && !hasChangedObjs();
	}

	public boolean areRemovesOnly()
	{
		return hasRemovedObjs() && !hasAddedObjs() && !hasChangedObjs();
	}

	public boolean areChangesOnly()
	{
		return hasChangedObjs() && !hasAddedObjs() && !hasRemovedObjs();
	}

	private static IObjectFilter<Object> toFilter(Object[] changes)
	{
		return changes.length == 0 ? Filters.acceptAll() : Filters.accept(changes);
	}

}
