package eltabex.domain.quantity;

import java.util.List;

import eltabex.domain.IPyroObject;

/**
 * A quantity of given objects, such as the mass fraction of a species.
 */
public class ObjectQuantity implements IQuantity
{
	public ObjectQuantity(final Quantity quantity, final List<IPyroObject> objects)
	{
		d_quantity = quantity;
		this.objects = objects;
	}
	
	@Override
	public Quantity get()
	{
		return(d_quantity);
	}
	
	// fields
	
	private final Quantity d_quantity;
	public final List<IPyroObject> objects;
}
