/*
 * Lists the quantities written over the whole domain, together with a velocity sign. The list
 * starts empty and is returned as it is, so callers edit it directly.
 */
package eltabex.legacy_2012_1.domain.output;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import eltabex.legacy_2012_1.domain.quantity.IQuantity;
import eltabex.legacy_2012_1.domain.quantity.VelocitySign;

/**
 * The quantities written over the whole domain.
 */
public class Plot3d implements Serializable
{
	public List<IQuantity> getQuantities()
	{
		return(d_quantities);
	}
	
	public VelocitySign getVelocitySign()
	{
		return(d_velSign);
	}
	
	// fields
	
	private List<IQuantity> d_quantities = new ArrayList<IQuantity>();
	private VelocitySign d_velSign;
}
