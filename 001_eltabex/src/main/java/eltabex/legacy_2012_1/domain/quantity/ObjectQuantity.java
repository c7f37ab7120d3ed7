package eltabex.legacy_2012_1.domain.quantity;

import java.util.ArrayList;
import java.util.List;

import eltabex.legacy_2012_1.domain.IPyroObject;

/**
 * A quantity of given objects, such as the mass fraction of a species.
 */
public class ObjectQuantity extends StaticQuantity
{
	public ObjectQuantity(final Quantity quantity)
	{
		super(quantity);
	}
	
	public final List<IPyroObject> objects = new ArrayList<IPyroObject>();
}
