package eltabex.domain.signals;

import java.util.Collection;

/**
 * An object whose outputs the inputs of other objects may follow.
 */
public interface ISignalSource
{
	public Collection<IOutPin> getOutputPins();
}
