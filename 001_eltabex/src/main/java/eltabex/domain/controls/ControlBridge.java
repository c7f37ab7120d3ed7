package eltabex.domain.controls;

import java.util.ArrayList;

/**
 * A named control of the control list; its input is the control it stands
 * for.
 */
public class ControlBridge extends AControl
{
	public ControlBridge(final String name)
	{
		super(name, "ANY", new ArrayList<String>());
	}
}
