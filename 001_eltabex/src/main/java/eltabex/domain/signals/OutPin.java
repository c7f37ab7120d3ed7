package eltabex.domain.signals;

import java.io.Serializable;

/**
 * The output of a source.
 */
public class OutPin implements IOutPin, Serializable
{
	public OutPin(final ISignalSource source)
	{
		this.source = source;
	}
	
	public final ISignalSource source;
}
