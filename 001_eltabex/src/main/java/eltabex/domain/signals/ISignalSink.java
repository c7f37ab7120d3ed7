/*
 * Gives the single input pin through which a sink follows outputs.
 */
package eltabex.domain.signals;

public interface ISignalSink
{
	public IInPin getInputPin();
}
