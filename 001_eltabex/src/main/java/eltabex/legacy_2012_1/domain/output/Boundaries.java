/*
 * Holds the boundary output settings: a list of quantities, a gauge temperature, a characteristic
 * velocity for the pressure coefficient, and a velocity sign. The quantity list starts empty and
 * getQuantities returns it itself, so callers add quantities through that getter.
 */
package eltabex.legacy_2012_1.domain.output;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import eltabex.legacy_2012_1.domain.quantity.IQuantity;
import eltabex.legacy_2012_1.domain.quantity.VelocitySign;
import eltabex.legacy_2012_1.melvotra.units.UnitDouble;

/**
 * The quantities written on all solid surfaces.
 */
public class Boundaries implements Serializable
{
	public List<IQuantity> getQuantities()
	{
		return(d_quantities);
	}
	
	public UnitDouble getGaugeTemperature()
	{
		return(d_gaugeTemp);
	}
	
	public UnitDouble getPressCoeffCharVel()
	{
		return(d_pressCoeffCharVel);
	}
	
	public VelocitySign getVelocitySign()
	{
		return(d_velSign);
	}
	
	// fields
	
	private List<IQuantity> d_quantities = new ArrayList<IQuantity>();
	private UnitDouble d_gaugeTemp;
	private UnitDouble d_pressCoeffCharVel;
	private VelocitySign d_velSign;
}
