package eltabex.domain.output;

import java.util.ArrayList;
import java.util.List;

import eltabex.domain.APyroObject;
import eltabex.domain.quantity.IQuantity;
import eltabex.domain.quantity.VelocitySign;

/**
 * Output of whole-domain or boundary data: the quantities it is written for.
 */
public class Quantities extends APyroObject
{
	public List<IQuantity> getQuantities()
	{
		return(d_quantities);
	}
	
	public void setQuantities(final List<IQuantity> val)
	{
		d_quantities = val;
	}
	
	public void setVelocitySign(final VelocitySign val)
	{
		d_velSign = val;
	}
	
	// fields
	
	private List<IQuantity> d_quantities = new ArrayList<IQuantity>();
	private VelocitySign d_velSign;
}
