/*
 * An image kept in a file.
 */
package melvotra.image;

import java.io.File;
import java.io.Serializable;

public class Image implements Serializable
{
	private final File d_file;

	public Image(File file)
	{
		d_file = file;
	}

	public File getFile()
	{
		return d_file;
	}
}
