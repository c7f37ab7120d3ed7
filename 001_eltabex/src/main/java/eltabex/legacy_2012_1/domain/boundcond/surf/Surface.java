/*
 * Pairs a named boundary condition with a display color and an ISurfDesc that tells which kind of
 * surface it is, plus a predefined flag. Color, description and flag are set only by the
 * constructor. The texture info starts null.
 */
package eltabex.legacy_2012_1.domain.boundcond.surf;

import java.awt.Color;

import eltabex.legacy_2012_1.domain.NamedPyroObject;
import eltabex.legacy_2012_1.domain.texture.TextureInfo;

/**
 * A boundary condition of a 2012.1 model.
 */
public class Surface extends NamedPyroObject
{
	public Surface(final String name, final Color color, final ISurfDesc desc, final boolean predefined)
	{
		super(name);
		d_color = color;
		d_surfDesc = desc;
		d_predefined = predefined;
	}
	
	public Color getColor()
	{
		return(d_color);
	}
	
	public ISurfDesc getSurfDesc()
	{
		return(d_surfDesc);
	}
	
	public TextureInfo getTextureInfo()
	{
		return(d_textureInfo);
	}
	
	public boolean isPredefined()
	{
		return(d_predefined);
	}
	
	// fields
	
	private Color d_color;
	private ISurfDesc d_surfDesc;
	private TextureInfo d_textureInfo;
	private boolean d_predefined;
}
