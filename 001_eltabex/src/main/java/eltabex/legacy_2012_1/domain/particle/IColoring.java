package eltabex.legacy_2012_1.domain.particle;

import java.io.Serializable;

/**
 * How particles are coloured for display.
 */
public interface IColoring extends Serializable
{
}
