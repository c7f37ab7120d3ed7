/*
 * Describes a solid material either by three constant properties or by a pyrolysis plus full
 * thermal properties. The second constructor reduces the thermal properties to the same three
 * fields. It keeps conductivity or specific heat only when that value is an
 * IHeatBasedValue.Constant, so a ramp-valued property reads as null from its getter while the full
 * ThermalProps are still kept.
 */
package eltabex.domain.boundcond.mat;

import eltabex.domain.IHeatBasedValue;
import eltabex.domain.NamedPyroObject;

import melvotra.units.UnitDouble;

/**
 * A solid material of surface layers.
 */
public class Material extends NamedPyroObject
{
	public Material(final String name, final UnitDouble density, final UnitDouble conductivity, final UnitDouble specHeat)
	{
		super(name);
		d_density = density;
		d_conductivity = conductivity;
		d_specHeat = specHeat;
	}
	
	/**
	 * A material of the given pyrolysis; its constant thermal properties
	 * are written for it.
	 */
	public Material(final String name, final IPyrolysis pyrolysis, final ThermalProps thermalProps)
	{
		// For example, a Custom ramp conductivity makes getConductivity return null, while a
		// Constant holding 0.2 makes it return that 0.2. A null thermalProps throws
		// NullPointerException here, before the pyrolysis is stored.
		this(name, thermalProps.density,
			thermalProps.conductivity instanceof IHeatBasedValue.Constant ? ((IHeatBasedValue.Constant)thermalProps.conductivity).value : null,
			thermalProps.specificHeat instanceof IHeatBasedValue.Constant ? ((IHeatBasedValue.Constant)thermalProps.specificHeat).value : null);
		d_pyrolysis = pyrolysis;
		d_thermalProps = thermalProps;
	}
	
	public UnitDouble getDensity()
	{
		return(d_density);
	}
	
	public UnitDouble getConductivity()
	{
		return(d_conductivity);
	}
	
	public UnitDouble getSpecificHeat()
	{
		return(d_specHeat);
	}
	
	// fields
	
	private final UnitDouble d_density;
	private final UnitDouble d_conductivity;
	private final UnitDouble d_specHeat;
	private IPyrolysis d_pyrolysis;
	private ThermalProps d_thermalProps;
}
