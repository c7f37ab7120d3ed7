package eltabex.legacy_2012_1.domain.controls;

/**
 * A named control of the control list; its input is the control it
 * stands for.
 */
public class ControlBridge extends AControl
{
	public ControlBridge(final String name)
	{
		super(name);
	}
}
