/*
 * Names a Composite of SprayModel objects, handing that class to its base.
 */
package eltabex.domain.devices.sprayers;

import eltabex.domain.Composite;

public class SprayModelMgr extends Composite<SprayModel>
{
	public SprayModelMgr(final String name)
	{
		super(name, SprayModel.class);
	}
}
