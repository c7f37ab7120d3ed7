package eltabex.legacy_2012_1.melvotra.geometry.objs;

import java.io.Serializable;

import eltabex.legacy_2012_1.ILegacy_2012_1;

/**
 * A geometry of the 2012.1 format; it converts to a current geometry.
 */
public interface IGeom extends Serializable, ILegacy_2012_1
{
}
