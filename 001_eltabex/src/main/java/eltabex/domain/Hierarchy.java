package eltabex.domain;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class Hierarchy
{
	/**
	 * Returns the objects of the given type among the objects and the
	 * members of the composites among them, depth first.
	 */
	public static <X> List<X> flatten(final Collection<?> objs, final Class<X> type)
	{
		List<X> flat = new ArrayList<X>();
		for(Object obj: objs) {
			if(type.isInstance(obj)) {
				flat.add(type.cast(obj));
			}
			if(obj instanceof Composite) {
				flat.addAll(((Composite<?>)obj).flatten(type));
			}
		}
		return(flat);
	}
}
