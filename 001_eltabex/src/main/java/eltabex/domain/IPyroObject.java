package eltabex.domain;

import java.io.Serializable;

/**
 * An object of the model. Each object knows the composite that holds it.
 */
public interface IPyroObject extends Serializable
{
	public IPyroObject getParent();
	
	public void setParent(IPyroObject parent);
	
	/**
	 * Whether writing the object needs the mixture fraction combustion model.
	 */
	public default boolean invokesMixFrac()
	{
		return(false);
	}
	
	/**
	 * Whether the object is only meaningful under the mixture fraction model.
	 */
	public default boolean isMixFracOnly()
	{
		return(false);
	}
}
