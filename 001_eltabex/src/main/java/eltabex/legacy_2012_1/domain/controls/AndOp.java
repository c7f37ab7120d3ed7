/*
 * AND control with no settings beyond AControl's name and input pin.
 */
package eltabex.legacy_2012_1.domain.controls;

public class AndOp extends AControl
{
	public AndOp(final String name)
	{
		super(name);
	}
}
