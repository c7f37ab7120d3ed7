/*
 * Static helpers: null-safe equality and hash codes, and filtering of a collection by type or by
 * filter into a new list.
 */
package melvotra.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class theUtil
{
	public static boolean equal(Object a, Object b)
	{
		return a == null ? b == null : a.equals(b);
	}

	public static int hashCode(Object o)
	{
		return o == null ? 0 : o.hashCode();
	}

	/**
	 * Returns the elements of <tt>coll</tt> that are instances of <tt>type</tt>, in order.
	 */
	public static <T> List<T> filter(Collection<?> coll, Class<T> type)
	{
		List<T> out = new ArrayList<T>();
		for (Object o : coll)
		{
			if (type.isInstance(o))
			{
				out.add(type.cast(o));
			}
		}
		return out;
	}

	/**
	 * Returns the elements of <tt>coll</tt> that <tt>filter</tt> does not reject, in order.
	 */
	public static <T> List<T> filter(Collection<? extends T> coll, IObjectFilter<T> filter)
	{
		List<T> out = new ArrayList<T>();
		for (T o : coll)
		{
			if (!filter.shouldFilter(o))
			{
				out.add(o);
			}
		}
		return out;
	}

	/**
	 * Returns the elements of <tt>coll</tt> that are instances of <tt>type</tt> and that
	 * <tt>filter</tt> does not reject, in order.
	 */
	public static <T> List<T> filter(Collection<?> coll, Class<T> type, IObjectFilter<? super T> filter)
	{
		List<T> out = new ArrayList<T>();
		for (T o : filter(coll, type))
		{
			if (!filter.shouldFilter(o))
			{
				out.add(o);
			}
		}
		return out;
	}
}
