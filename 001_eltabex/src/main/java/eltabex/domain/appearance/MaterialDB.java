package eltabex.domain.appearance;

import eltabex.domain.Composite;

/**
 * The looks of the model's surfaces.
 */
public class MaterialDB extends Composite<Material>
{
	public MaterialDB(final String name)
	{
		super(name, Material.class);
	}
}
