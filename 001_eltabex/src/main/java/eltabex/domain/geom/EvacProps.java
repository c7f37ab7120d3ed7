package eltabex.domain.geom;

import java.io.Serializable;

import eltabex.domain.Grid;

/**
 * Whether an object takes part in the evacuation calculation (0 default,
 * 1 no, 2 yes) and the evacuation mesh it belongs to.
 */
public class EvacProps implements Serializable
{
	/**
	 * The properties of the given evacuation setting and mesh.
	 */
	public static EvacProps get(final int evacuation, final Grid mesh)
	{
		EvacProps props = new EvacProps();
		props.evacuation = evacuation;
		props.mesh = mesh;
		return(props);
	}
	
	public int evacuation = 0;
	public Grid mesh;
}
