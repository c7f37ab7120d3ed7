package eltabex.domain.geom;

import eltabex.domain.Composite;
import eltabex.domain.IPyroObject;

/**
 * A group of geometry objects; the model's geometry tree is made of these.
 */
public class ModelComposite extends Composite<IPyroObject>
{
	public ModelComposite(final String name)
	{
		super(name, FDSObject.class);
	}
}
