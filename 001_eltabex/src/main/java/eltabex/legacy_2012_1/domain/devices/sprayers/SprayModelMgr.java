/*
 * Named Composite of SprayModel objects, passing SprayModel.class along with the name.
 */
package eltabex.legacy_2012_1.domain.devices.sprayers;

import eltabex.legacy_2012_1.domain.Composite;

public class SprayModelMgr extends Composite<SprayModel>
{
	public SprayModelMgr(final String name)
	{
		super(name, SprayModel.class);
	}
}
