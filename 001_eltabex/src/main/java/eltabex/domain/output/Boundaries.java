package eltabex.domain.output;

/**
 * The quantities written on solid boundaries.
 */
public class Boundaries extends Quantities
{
}
