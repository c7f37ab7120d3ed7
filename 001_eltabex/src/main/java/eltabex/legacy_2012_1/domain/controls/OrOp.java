/*
 * OR control with no settings beyond its name and input pin.
 */
package eltabex.legacy_2012_1.domain.controls;

public class OrOp extends AControl
{
	public OrOp(final String name)
	{
		super(name);
	}
}
