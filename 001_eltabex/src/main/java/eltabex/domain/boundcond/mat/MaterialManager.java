/*
 * A named Composite of this package's solid materials, typed by Material.class.
 */
package eltabex.domain.boundcond.mat;

import eltabex.domain.Composite;

public class MaterialManager extends Composite<Material>
{
	public MaterialManager(final String name)
	{
		super(name, Material.class);
	}
}
