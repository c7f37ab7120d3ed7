package eltabex.io.fds;

import java.util.Arrays;
import java.util.List;

/**
 * The values of a parameter that takes several, written comma separated.
 */
public class FDSArray
{
	public FDSArray(final Object... vals)
	{
		d_vals = Arrays.asList(vals);
	}
	
	public List<Object> getValues()
	{
		return(d_vals);
	}
	
	// fields
	
	private final List<Object> d_vals;
}
