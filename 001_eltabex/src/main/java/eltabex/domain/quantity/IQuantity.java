package eltabex.domain.quantity;

import java.io.Serializable;

/**
 * A quantity a device or an output measures.
 */
public interface IQuantity extends Serializable
{
	public Quantity get();
}
