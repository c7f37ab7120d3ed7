/*
 * Sum control with no settings beyond its name and input pin.
 */
package eltabex.legacy_2012_1.domain.controls;

public class SumOp extends AControl
{
	public SumOp(final String name)
	{
		super(name);
	}
}
