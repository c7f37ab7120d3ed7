/*
 * Keeps the model's named control bridges as a Composite of ControlBridge.
 */
package eltabex.domain.controls;

import eltabex.domain.Composite;

public class ControlMgr extends Composite<ControlBridge>
{
	public ControlMgr(final String name)
	{
		super(name, ControlBridge.class);
	}
}
