/*
 * The filter that keeps every value; INSTANCE is the one shared instance.
 */
package melvotra.util;

import java.io.Serializable;

public class AcceptAllFilter<T> implements IObjectFilter<T>, Serializable
{
	public static final AcceptAllFilter INSTANCE = new AcceptAllFilter();

	public boolean shouldFilter(T obj)
	{
		return false;
	}

	private Object readResolve()
	{
		return INSTANCE;
	}
}
