/*
 * Names a Composite of SprinklerLinkModel objects, handing that class to the base constructor.
 */
package eltabex.domain.devices.detectors;

import eltabex.domain.Composite;

public class SprinklerLinkModelMgr extends Composite<SprinklerLinkModel>
{
	public SprinklerLinkModelMgr(final String name)
	{
		super(name, SprinklerLinkModel.class);
	}
}
