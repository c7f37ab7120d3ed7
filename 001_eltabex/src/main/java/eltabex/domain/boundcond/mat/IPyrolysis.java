package eltabex.domain.boundcond.mat;

import java.io.Serializable;

/**
 * How a material decomposes when heated.
 */
public interface IPyrolysis extends Serializable
{
}
