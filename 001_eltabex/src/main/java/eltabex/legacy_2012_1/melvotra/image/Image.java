/*
 * Holds the file of a 2012.1 image. fromLegacy converts it by passing that same File to the
 * current Image type and does not use the dictionary.
 */
package eltabex.legacy_2012_1.melvotra.image;

import java.io.File;
import java.io.Serializable;

import eltabex.legacy_2012_1.ILegacy_2012_1;
import eltabex.legacy_2012_1.LegacyDictionary_2012_1;

/**
 * An image file of the 2012.1 format.
 */
public class Image implements Serializable, ILegacy_2012_1
{
	@Override
	public melvotra.image.Image fromLegacy(final LegacyDictionary_2012_1 dictionary)
	{
		return(new melvotra.image.Image(d_file));
	}
	
	// fields
	
	private File d_file;
}
