package eltabex.domain.hvac;

import eltabex.domain.NamedPyroObject;

import melvotra.units.UnitDouble;

/**
 * A duct of the HVAC network between two nodes.
 */
public class HvacDuct extends NamedPyroObject
{
	public HvacDuct(final String name, final HvacNode node1, final HvacNode node2, final UnitDouble area)
	{
		super(name);
		d_node1 = node1;
		d_node2 = node2;
		d_area = area;
	}
	
	public HvacNode getNode1()
	{
		return(d_node1);
	}
	
	public HvacNode getNode2()
	{
		return(d_node2);
	}
	
	public UnitDouble getArea()
	{
		return(d_area);
	}
	
	// fields
	
	private final HvacNode d_node1;
	private final HvacNode d_node2;
	private final UnitDouble d_area;
}
