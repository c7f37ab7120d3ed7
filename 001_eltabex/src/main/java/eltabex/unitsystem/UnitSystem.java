package eltabex.unitsystem;

import org.jscience.physics.units.Unit;

/**
 * The units values are shown and entered in.
 */
public abstract class UnitSystem
{
	public abstract Unit getHeatOfCombustion();
	
	public abstract Unit getTempUnit();
	
	public abstract Unit getHRRPUAUnit();
	
	public abstract Unit getHRRPUVUnit();
}
