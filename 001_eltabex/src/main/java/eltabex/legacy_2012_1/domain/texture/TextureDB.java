/*
 * Maps texture IDs to Texture objects in a HashMap; getTexture returns null for an ID with no
 * entry.
 */
package eltabex.legacy_2012_1.domain.texture;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * The model's textures, by ID.
 */
public class TextureDB implements Serializable
{
	public Texture getTexture(final String texID)
	{
		return(d_textures.get(texID));
	}
	
	// fields
	
	private final Map<String, Texture> d_textures = new HashMap<String, Texture>();
}
