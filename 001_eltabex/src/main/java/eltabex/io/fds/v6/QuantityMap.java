package eltabex.io.fds.v6;

import java.util.Locale;

import eltabex.domain.quantity.IQuantity;

/**
 * Turns the model's output quantities into the simulator's names.
 */
public class QuantityMap
{
	public String getName(final String quantity)
	{
		return(quantity.toUpperCase(Locale.ROOT));
	}
	
	public String getName(final IQuantity quantity)
	{
		return(getName(quantity.get().getFDSName()));
	}
}
