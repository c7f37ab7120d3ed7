package eltabex.io.fds.v6.renderers;

import java.util.HashSet;
import java.util.Set;

/**
 * The IDs given out in one file, so generated IDs don't clash.
 */
public class FDSNameMap
{
	/**
	 * Returns the base, or the base with the lowest number that makes it an
	 * ID not given out yet, and takes it.
	 */
	public String getUnique(final String base)
	{
		String id = base;
		for(int a=2; !d_ids.add(id); a++) {
			id = base + "_" + a;
		}
		return(id);
	}
	
	// fields
	
	private final Set<String> d_ids = new HashSet<String>();
}
