/*
 * Keeps named heat link models as a Composite of HeatLinkModel.
 */
package eltabex.domain.devices.detectors;

import eltabex.domain.Composite;

public class HeatLinkModelMgr extends Composite<HeatLinkModel>
{
	public HeatLinkModelMgr(final String name)
	{
		super(name, HeatLinkModel.class);
	}
}
