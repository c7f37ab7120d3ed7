package eltabex.legacy_2012_1.domain.geom;

import java.io.Serializable;

import eltabex.legacy_2012_1.domain.Grid;

/**
 * Whether an object takes part in the evacuation calculation, and the
 * evacuation mesh it belongs to.
 */
public class EvacProps implements Serializable
{
	public int evacuation;
	public Grid mesh;
}
