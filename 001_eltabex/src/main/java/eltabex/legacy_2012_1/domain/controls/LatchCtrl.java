/*
 * Control with no settings beyond its name and input pin.
 */
package eltabex.legacy_2012_1.domain.controls;

public class LatchCtrl extends AControl
{
	public LatchCtrl(final String name)
	{
		super(name);
	}
}
