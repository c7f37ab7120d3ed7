/*
 * Passes a value when it is an instance of at least one listed class, tested through
 * Class.isInstance, and rejects it otherwise. A null value is never an instance, so it is always
 * rejected, as is every value when no classes are given.
 */
package melvotra.util;

import java.util.Collection;

/**
 * Filters objects based on their type. Any object that is an instanceof any of the types used to construct the filter
 * will NOT be filtered. All other objects will be filtered.
 *
 */
public class TypeFilter<T> implements IObjectFilter<T>
{
	private final Class< ? extends T>[] d_types;

	public TypeFilter(Class< ? extends T>... types)
	{
		// The varargs array is kept itself, not copied.
		d_types = types;
	}

	public TypeFilter(Collection<Class< ? extends T>> types)
	{
		d_types = types.toArray(new Class[types.size()]);
	}

	@Override
	public boolean shouldFilter(T obj)
	{
		for (Class< ? > type : d_types)
		{
			if (type.isInstance(obj))
			{
				return false;
			}
		}
		return true;
	}

	@Override
	public boolean equals(Object o)
	{
		// Class order is ignored, both here and in the summed hashCode.
		return o instanceof TypeFilter && compareAsSets(((TypeFilter)o).d_types, d_types);
	}

	@Override
	public int hashCode()
	{
		int hc = 0;
		for (Class<?> type : d_types)
		{
			hc += type.hashCode();
		}
		return 0x235234fe ^ hc;
	}

	private static <T> boolean compareAsSets(Class< ? extends T>[] one, Class< ? extends T>[] other)
	{
		if (one.length != other.length)
		{
			return false;
		}

		for (int i = 0; i < one.length; ++i)
		{
			boolean hit = false;
			Class<?> cls = one[i];
			for (int j = 0; j < other.length; ++j)
			{
				if (cls.equals(other[j]))
				{
					hit = true;
					break;
				}
			}

			if (!hit)
			{
				return false;
			}
		}

		return true;
	}
}
