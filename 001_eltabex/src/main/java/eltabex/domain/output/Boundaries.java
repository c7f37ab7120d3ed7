/*
 * Boundary output quantities, plus a gauge temperature and a characteristic velocity for the
 * pressure coefficient; both stay null until their setters run.
 */
package eltabex.domain.output;

import java.util.ArrayList;
import java.util.Arrays;

import eltabex.domain.quantity.IQuantity;
import melvotra.units.UnitDouble;

/**
 * The quantities written on solid boundaries.
 */
public class Boundaries extends Quantities
{
	public Boundaries()
	{
	}
	
	public Boundaries(final IQuantity[] quantities)
	{
		// The array is copied into a new ArrayList, so the list can grow, unlike the fixed-size
		// view that Arrays.asList returns.
		setQuantities(new ArrayList<IQuantity>(Arrays.asList(quantities)));
	}
	
	public void setGaugeTemperature(final UnitDouble val)
	{
		d_gaugeTemp = val;
	}
	
	public void setPressCoeffCharVel(final UnitDouble val)
	{
		d_pressCoeffCharVel = val;
	}
	
	// fields
	
	private UnitDouble d_gaugeTemp;
	private UnitDouble d_pressCoeffCharVel;
}
