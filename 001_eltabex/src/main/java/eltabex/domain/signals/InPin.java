/*
 * Keeps, in connection order, the outputs an input follows.
 */
package eltabex.domain.signals;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The input of a sink: the outputs it follows, each once.
 */
public class InPin implements IInPin, Serializable
{
	@Override
	public Collection<IOutPin> getConnections()
	{
		// The live list is returned, so callers' changes alter the pin itself.
		return(d_connections);
	}
	
	@Override
	public void disconnectAll()
	{
		d_connections.clear();
	}
	
	@Override
	public boolean isCompatible(final IOutPin pin)
	{
		return(!d_connections.contains(pin));
	}
	
	@Override
	public void connect(final IOutPin pin)
	{
		// Adds without checking, so each output appears once only if isCompatible is asked first.
		d_connections.add(pin);
	}
	
	// fields
	
	private final List<IOutPin> d_connections = new ArrayList<IOutPin>();
}
