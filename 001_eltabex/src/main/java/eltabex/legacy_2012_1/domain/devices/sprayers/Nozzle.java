/*
 * Named device at a free point that carries a SprayModel. The constructor fixes both and getters
 * read them; the nozzle holds no settings of its own beyond these two.
 */
package eltabex.legacy_2012_1.domain.devices.sprayers;

import eltabex.legacy_2012_1.domain.NamedPyroObject;
import eltabex.legacy_2012_1.domain.devices.IDevice;
import eltabex.legacy_2012_1.domain.geom.FreePointLoc;

/**
 * A nozzle that sprays when its input trips.
 */
public class Nozzle extends NamedPyroObject implements IDevice
{
	public Nozzle(final String name, final SprayModel model, final FreePointLoc location)
	{
		super(name);
		d_sprayModel = model;
		d_location = location;
	}
	
	public SprayModel getSprayModel()
	{
		return(d_sprayModel);
	}
	
	public FreePointLoc getLocation()
	{
		return(d_location);
	}
	
	// fields
	
	private SprayModel d_sprayModel;
	private FreePointLoc d_location;
}
