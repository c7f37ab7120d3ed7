package eltabex.legacy_2012_1.domain.texture;

import java.io.Serializable;

import eltabex.legacy_2012_1.melvotra.units.UnitDouble;

/**
 * The texture a surface shows and the size of one tile of it.
 */
public class TextureInfo implements Serializable
{
	public String getTexID()
	{
		return(d_texID);
	}
	
	public UnitDouble getWidth()
	{
		return(d_width);
	}
	
	public UnitDouble getHeight()
	{
		return(d_height);
	}
	
	// fields
	
	private String d_texID;
	private UnitDouble d_width;
	private UnitDouble d_height;
}
