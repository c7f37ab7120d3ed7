package eltabex.unitsystem;

import org.jscience.physics.units.Unit;

import melvotra.units.UnitDouble;

/**
 * SI units, with temperatures in degrees Celsius.
 */
public class SIUS extends UnitSystem
{
	/**
	 * A value in the SI unit of the given kind, by its number in the unit
	 * table: 1 temperature, 4 density, 11 specific heat, 18 mass fraction,
	 * 46 heat of vaporization.
	 */
	public static UnitDouble newud(final double value, final int unitType)
	{
		switch(unitType) {
		case 1: return(new UnitDouble(value, Unit.valueOf("\u2103")));
		case 4: return(new UnitDouble(value, Unit.valueOf("kg/m^3")));
		case 11: return(new UnitDouble(value, Unit.valueOf("kJ/(kg*K)")));
		case 18: return(new UnitDouble(value, Unit.ONE));
		case 46: return(new UnitDouble(value, Unit.valueOf("kJ/kg")));
		default: throw new IllegalArgumentException("unit type " + unitType);
		}
	}
	
	@Override
	public Unit getHeatOfCombustion()
	{
		return(Unit.valueOf("kJ/kg"));
	}
	
	@Override
	public Unit getTempUnit()
	{
		return(Unit.valueOf("\u2103"));
	}
	
	@Override
	public Unit getHRRPUAUnit()
	{
		return(Unit.valueOf("kW/m^2"));
	}
	
	@Override
	public Unit getHRRPUVUnit()
	{
		return(Unit.valueOf("kW/m^3"));
	}
}
