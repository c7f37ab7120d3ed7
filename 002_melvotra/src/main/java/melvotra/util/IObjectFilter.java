/*
 * A test that decides whether a value is hidden: shouldFilter returns true for a value to be left
 * out and false for one to be kept.
 */
package melvotra.util;

/**
 * Filters objects of type T.
 */
public interface IObjectFilter<T>
{
	boolean shouldFilter(T obj);
}
