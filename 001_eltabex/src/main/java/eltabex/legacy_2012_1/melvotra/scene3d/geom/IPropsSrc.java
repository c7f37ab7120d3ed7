package eltabex.legacy_2012_1.melvotra.scene3d.geom;

import java.io.Serializable;

import eltabex.legacy_2012_1.ILegacy_2012_1;

/**
 * The display properties of a geometry of the 2012.1 format.
 */
public interface IPropsSrc extends Serializable, ILegacy_2012_1
{
}
