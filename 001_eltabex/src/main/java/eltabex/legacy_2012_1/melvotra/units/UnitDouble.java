package eltabex.legacy_2012_1.melvotra.units;

import java.io.Serializable;

import org.jscience.physics.units.Unit;

/**
 * A number with its unit, as the 2012.1 format saved it.
 */
public class UnitDouble implements Serializable
{
	public UnitDouble(final double value, final Unit unit)
	{
		d_value = value;
		d_unit = unit;
	}
	
	public double getValueNoUnit()
	{
		return(d_value);
	}
	
	public Unit getUnit()
	{
		return(d_unit);
	}
	
	// fields
	
	private final double d_value;
	private final Unit d_unit;
}
