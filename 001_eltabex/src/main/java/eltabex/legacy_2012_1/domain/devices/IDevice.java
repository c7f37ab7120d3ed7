/*
 * Defines a device as an IPyroObject and a signal source that must also expose its name through
 * getName.
 */
package eltabex.legacy_2012_1.domain.devices;

import eltabex.legacy_2012_1.domain.IPyroObject;
import eltabex.legacy_2012_1.domain.signals.ISignalSource;

/**
 * A device of a 2012.1 model.
 */
public interface IDevice extends IPyroObject, ISignalSource
{
	public String getName();
}
