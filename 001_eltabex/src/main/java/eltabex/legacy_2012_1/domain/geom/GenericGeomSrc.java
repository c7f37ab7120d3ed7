/*
 * A named model object that keeps an IGeom shape, together with a texture coordinate generator and
 * display properties. Only the shape is set by the constructor; the other two are just read
 * through getters.
 */
package eltabex.legacy_2012_1.domain.geom;

import eltabex.legacy_2012_1.domain.NamedPyroObject;
import eltabex.legacy_2012_1.melvotra.geometry.objs.IGeom;
import eltabex.legacy_2012_1.melvotra.scene3d.geom.IPropsSrc;
import eltabex.legacy_2012_1.melvotra.scene3d.geom.ITexCoordGenerator;

/**
 * A shape that is shown but not written to the simulator.
 */
public class GenericGeomSrc extends NamedPyroObject implements IModelObj
{
	public GenericGeomSrc(final String name, final IGeom geom)
	{
		super(name);
		d_geom = geom;
	}
	
	public IGeom getGeom()
	{
		return(d_geom);
	}
	
	public ITexCoordGenerator getTexCoordGen()
	{
		return(d_texCoordGen);
	}
	
	public IPropsSrc getDisplayProps()
	{
		return(d_displayProps);
	}
	
	// fields
	
	private IGeom d_geom;
	private ITexCoordGenerator d_texCoordGen;
	private IPropsSrc d_displayProps;
}
