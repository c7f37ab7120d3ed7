package eltabex.legacy_2012_1.domain.quantity;

/**
 * A quantity of the fixed list.
 */
public class StaticQuantity implements IQuantity
{
	public StaticQuantity(final Quantity quantity)
	{
		d_quantity = quantity;
	}
	
	@Override
	public Quantity get()
	{
		return(d_quantity);
	}
	
	// fields
	
	private final Quantity d_quantity;
}
