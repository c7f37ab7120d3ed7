package eltabex.domain.appearance;

import eltabex.domain.NamedPyroObject;

import melvotra.scene3d.geom.MatAttributes;

/**
 * How a surface looks: colours and textures by channel.
 */
public class Appearance extends NamedPyroObject
{
	public Appearance(final String name)
	{
		super(name);
	}
	
	public MatAttributes getAttributes()
	{
		return(d_attrs);
	}
	
	// fields
	
	private final MatAttributes d_attrs = new MatAttributes();
}
