/*
 * The filter that hides every value; INSTANCE is the one shared instance.
 */
package melvotra.util;

import java.io.Serializable;

public class AcceptNoneFilter<T> implements IObjectFilter<T>, Serializable
{
	public static final AcceptNoneFilter INSTANCE = new AcceptNoneFilter();

	public boolean shouldFilter(T obj)
	{
		return true;
	}

	private Object readResolve()
	{
		return INSTANCE;
	}
}
