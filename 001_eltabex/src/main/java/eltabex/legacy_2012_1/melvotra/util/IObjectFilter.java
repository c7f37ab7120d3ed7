package eltabex.legacy_2012_1.melvotra.util;

/**
 * Decides which objects a walk over a hierarchy leaves out.
 */
public interface IObjectFilter<T>
{
	public boolean shouldFilter(T object);
}
