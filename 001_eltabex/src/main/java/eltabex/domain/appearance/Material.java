package eltabex.domain.appearance;

import eltabex.domain.NamedPyroObject;

import melvotra.scene3d.geom.MatAttrs;
import melvotra.units.UnitDouble;

/**
 * How a surface looks: colours and textures by channel, and the size of one
 * tile of its texture.
 */
public class Material extends NamedPyroObject
{
	public Material(final String name)
	{
		this(name, new MatAttrs(), null, null);
	}
	
	public Material(final String name, final MatAttrs attrs, final UnitDouble width, final UnitDouble height)
	{
		super(name);
		d_attrs = attrs;
		d_width = width;
		d_height = height;
	}
	
	public MatAttrs getAttributes()
	{
		return(d_attrs);
	}
	
	// fields
	
	private final MatAttrs d_attrs;
	private final UnitDouble d_width;
	private final UnitDouble d_height;
}
