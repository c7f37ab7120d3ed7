package eltabex.domain.signals;

import java.util.Collection;

public interface IInPin
{
	public Collection<IOutPin> getConnections();
	
	public void disconnectAll();
	
	/**
	 * Whether the output may be joined to this input.
	 */
	public boolean isCompatible(IOutPin pin);
	
	public void connect(IOutPin pin);
}
