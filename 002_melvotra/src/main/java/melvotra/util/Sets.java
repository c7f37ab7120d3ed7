/*
 * Static helpers that build sets from varargs arrays, sized up front from the element count, or
 * copy a set and add items to it.
 */
package melvotra.util;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

public class Sets
{
	public static final <T> HashSet<T> fromArrayHS(T ... arr)
	{
		// Capacity is length / 0.75 + 1, so the elements stay under the 0.75 load limit; for
		// example, 6 items give 9.
		return Sets.fillSet(new HashSet<T>((int) (arr.length / 0.75) + 1), arr);
	}

	public static final <T> LinkedHashSet<T> fromArrayLHS(T ... arr)
	{
		return Sets.fillSet(new LinkedHashSet<T>((int) (arr.length / 0.75) + 1), arr);
	}

	public static final <T> IdentityHashSet<T> fromArrayIHS(T ... arr)
	{
		return Sets.fillSet(new IdentityHashSet<T>((int) (arr.length / 0.75) + 1), arr);
	}

	public static final <SetType extends Set<ObjType>, ObjType> SetType fillSet(SetType set, ObjType ... arr)
	{
		for (ObjType v : arr)
		{
			set.add(v);
		}
		return set;
	}

	public static final <T> Set<T> appendHS(Set<? extends T> source, T ... items)
	{
		// Copies source, so the argument set is left unchanged.
		Set<T> out = new HashSet<T>(source);

		for (T item : items)
		{
			out.add(item);
		}

		return out;
	}
}
