package eltabex.domain.dependencies;

/**
 * How strongly a dependent object holds the object it depends on: a
 * REQUIRED object can't be removed, a STRONG dependent goes with the object
 * it depends on, and a WEAK dependent only loses its reference.
 */
public enum DLink
{
	REQUIRED, STRONG, WEAK
}
