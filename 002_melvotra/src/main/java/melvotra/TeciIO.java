package melvotra;

import java.io.ObjectStreamClass;

/**
 * Resolves library classes written by an earlier library (teci) version
 * that are stored under another name now.
 */
public class TeciIO
{
	public TeciIO(int teciVersion)
	{
		d_teciVersion = teciVersion;
	}
	
	/**
	 * Returns the class that now stands for the stored class, or null when
	 * the stored name is still current; no library class has been renamed
	 * since the first teci version.
	 */
	public Class resolveClass(ObjectStreamClass desc)
	{
		return(null);
	}
	
	// fields
	
	private final int d_teciVersion;
}
