package eltabex.legacy_2012_1.domain.geom;

import eltabex.legacy_2012_1.domain.IPyroObject;

/**
 * An object of a 2012.1 model's geometry.
 */
public interface IModelObj extends IPyroObject
{
}
