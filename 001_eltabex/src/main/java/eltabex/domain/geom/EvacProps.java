package eltabex.domain.geom;

import java.io.Serializable;

import eltabex.domain.Grid;

/**
 * Whether an object takes part in the evacuation calculation (0 default,
 * 1 no, 2 yes) and the evacuation mesh it belongs to.
 */
public class EvacProps implements Serializable
{
	public int evacuation = 0;
	public Grid mesh;
}
