package eltabex.unitsystem;

import org.jscience.physics.units.Unit;

/**
 * SI units, with temperatures in degrees Celsius.
 */
public class SIUS extends UnitSystem
{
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
