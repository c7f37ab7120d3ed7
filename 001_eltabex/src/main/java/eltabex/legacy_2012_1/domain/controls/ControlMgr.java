/*
 * A named Composite that takes ControlBridge.class as its element class.
 */
package eltabex.legacy_2012_1.domain.controls;

import eltabex.legacy_2012_1.domain.Composite;

public class ControlMgr extends Composite<ControlBridge>
{
	public ControlMgr(final String name)
	{
		super(name, ControlBridge.class);
	}
}
