package eltabex.domain;

import java.io.Serializable;

/**
 * An object of the model. Each object knows the composite that holds it.
 */
public interface IPyroObject extends Serializable
{
	public IPyroObject getParent();
	
	public void setParent(IPyroObject parent);
}
