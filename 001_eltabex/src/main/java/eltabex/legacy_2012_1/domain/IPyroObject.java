package eltabex.legacy_2012_1.domain;

import java.io.Serializable;

/**
 * An object of a 2012.1 model.
 */
public interface IPyroObject extends Serializable
{
	public boolean isEnabled();
	
	public boolean isVisible();
	
	/**
	 * Whether the object is only meaningful under the mixture fraction model.
	 */
	public boolean isMixFracOnly();
}
