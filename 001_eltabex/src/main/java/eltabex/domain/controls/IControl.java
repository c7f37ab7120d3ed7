package eltabex.domain.controls;

import eltabex.domain.IPyroObject;
import eltabex.domain.signals.ISignalSink;
import eltabex.domain.signals.ISignalSource;

/**
 * A control: it follows its inputs and gives an output.
 */
public interface IControl extends IPyroObject, ISignalSource, ISignalSink
{
}
