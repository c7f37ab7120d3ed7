package eltabex.domain.geom;

import eltabex.domain.NamedPyroObject;
import melvotra.geometry.objs.IGeom;
import melvotra.scene3d.geom.IPropsSrc;
import melvotra.scene3d.geom.IUVObj;

/**
 * A shape that is shown but not written to the simulator.
 */
public class GenericGeomSrc extends NamedPyroObject implements IModelObj
{
	public GenericGeomSrc(final String name, final IGeom geom, final IUVObj texCoords, final IPropsSrc displayProps)
	{
		super(name);
		d_geom = geom;
		d_texCoords = texCoords;
		d_displayProps = displayProps;
	}
	
	// fields
	
	private final IGeom d_geom;
	private final IUVObj d_texCoords;
	private final IPropsSrc d_displayProps;
}
