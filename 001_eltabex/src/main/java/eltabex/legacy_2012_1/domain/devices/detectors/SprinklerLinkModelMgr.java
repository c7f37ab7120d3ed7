/*
 * A named Composite that takes SprinklerLinkModel.class as its element class.
 */
package eltabex.legacy_2012_1.domain.devices.detectors;

import eltabex.legacy_2012_1.domain.Composite;

public class SprinklerLinkModelMgr extends Composite<SprinklerLinkModel>
{
	public SprinklerLinkModelMgr(final String name)
	{
		super(name, SprinklerLinkModel.class);
	}
}
