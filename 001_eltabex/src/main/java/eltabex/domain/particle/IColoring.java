package eltabex.domain.particle;

import java.io.Serializable;

/**
 * How particles of a class are coloured in the results.
 */
public interface IColoring extends Serializable
{
}
