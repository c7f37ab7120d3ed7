package eltabex.legacy_2012_1.domain;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import eltabex.legacy_2012_1.melvotra.util.IObjectFilter;

public class Hierarchy
{
	/**
	 * Returns the objects of the given type among the members and the members
	 * of composites below them, less those the filter leaves out.
	 */
	public static <T> List<T> flatten(final Collection<? extends IPyroObject> members,
		final Class<T> type, final IObjectFilter<T> filter)
	{
		List<T> objs = new ArrayList<T>();
		for(IPyroObject obj: members) {
			if(type.isInstance(obj) && (filter == null || !filter.shouldFilter(type.cast(obj)))) {
				objs.add(type.cast(obj));
			}
			if(obj instanceof Composite) {
				objs.addAll(flatten(((Composite<?>)obj).getMembers(), type, filter));
			}
		}
		return(objs);
	}
}
