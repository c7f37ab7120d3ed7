/*
 * Keeps named smoke link models as a Composite of SmokeLinkModel.
 */
package eltabex.domain.devices.detectors;

import eltabex.domain.Composite;

public class SmokeLinkModelMgr extends Composite<SmokeLinkModel>
{
	public SmokeLinkModelMgr(final String name)
	{
		super(name, SmokeLinkModel.class);
	}
}
