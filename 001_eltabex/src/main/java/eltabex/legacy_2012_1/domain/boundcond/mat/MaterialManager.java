/*
 * Composite of materials whose flatten and get yield only Material members, at any depth.
 */
package eltabex.legacy_2012_1.domain.boundcond.mat;

import eltabex.legacy_2012_1.domain.Composite;

public class MaterialManager extends Composite<Material>
{
	public MaterialManager(final String name)
	{
		super(name, Material.class);
	}
}
