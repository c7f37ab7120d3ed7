/*
 * NOT control with no settings beyond its name and input pin.
 */
package eltabex.legacy_2012_1.domain.controls;

public class NotOp extends AControl
{
	public NotOp(final String name)
	{
		super(name);
	}
}
