package eltabex.io.fds.v6.renderers;

/**
 * Base of renderers that make IDs of their own in the file's name map.
 */
public abstract class AFDS6UniqueRenderer extends AFDS6Renderer
{
	public AFDS6UniqueRenderer(final FDSNameMap nameMap)
	{
		d_nameMap = nameMap;
	}
	
	protected FDSNameMap getNameMap()
	{
		return(d_nameMap);
	}
	
	// fields
	
	private final FDSNameMap d_nameMap;
}
