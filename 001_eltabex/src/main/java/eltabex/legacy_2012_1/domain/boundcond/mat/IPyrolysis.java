package eltabex.legacy_2012_1.domain.boundcond.mat;

import java.io.Serializable;

/**
 * How a material decomposes when heated.
 */
public interface IPyrolysis extends Serializable
{
}
