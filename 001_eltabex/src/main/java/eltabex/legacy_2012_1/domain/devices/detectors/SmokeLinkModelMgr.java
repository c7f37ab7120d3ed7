/*
 * A named Composite that takes SmokeLinkModel.class as its element class.
 */
package eltabex.legacy_2012_1.domain.devices.detectors;

import eltabex.legacy_2012_1.domain.Composite;

public class SmokeLinkModelMgr extends Composite<SmokeLinkModel>
{
	public SmokeLinkModelMgr(final String name)
	{
		super(name, SmokeLinkModel.class);
	}
}
