package eltabex.domain.signals;

import java.util.Collection;

public interface IInPin
{
	public Collection<IOutPin> getConnections();
	
	public void disconnectAll();
}
