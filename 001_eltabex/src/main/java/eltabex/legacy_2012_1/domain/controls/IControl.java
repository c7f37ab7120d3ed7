package eltabex.legacy_2012_1.domain.controls;

import eltabex.legacy_2012_1.domain.IPyroObject;
import eltabex.legacy_2012_1.domain.signals.ISignalSink;
import eltabex.legacy_2012_1.domain.signals.ISignalSource;

/**
 * A control: it follows its inputs and gives an output.
 */
public interface IControl extends IPyroObject, ISignalSource, ISignalSink
{
}
