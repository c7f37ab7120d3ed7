package eltabex.domain.devices;

import eltabex.domain.INamed;
import eltabex.domain.IPyroGeomSrc;

/**
 * A device: it measures a quantity (of type Q) at a location (of type L).
 */
public interface IDevice<Q, L> extends IPyroGeomSrc, INamed
{
	public Q getQuantity();
}
