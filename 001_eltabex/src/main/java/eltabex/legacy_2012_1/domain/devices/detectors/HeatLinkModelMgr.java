/*
 * A named Composite that takes HeatLinkModel.class as its element class.
 */
package eltabex.legacy_2012_1.domain.devices.detectors;

import eltabex.legacy_2012_1.domain.Composite;

public class HeatLinkModelMgr extends Composite<HeatLinkModel>
{
	public HeatLinkModelMgr(final String name)
	{
		super(name, HeatLinkModel.class);
	}
}
