package eltabex.legacy_2012_1.domain.signals;

import java.io.Serializable;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * An object that follows the output of the sources joined to its input.
 */
public interface ISignalSink
{
	public static class InputPin implements Serializable
	{
		public Set<ISignalSource> getConnectedSources()
		{
			return(d_sources);
		}
		
		// fields
		
		private Set<ISignalSource> d_sources = new LinkedHashSet<ISignalSource>();
	}
	
	public InputPin getInputPin();
}
