/*
 * Named Composite typed to IModelObj, so it can hold any kind of model object.
 */
package eltabex.legacy_2012_1.domain.geom;

import eltabex.legacy_2012_1.domain.Composite;

public class ModelComposite extends Composite<IModelObj>
{
	public ModelComposite(final String name)
	{
		super(name, IModelObj.class);
	}
}
