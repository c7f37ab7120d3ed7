/*
 * Pairs a named material with its decomposition data and thermal properties, both passed to the
 * constructor and returned as stored; decomposition is typed by interface, so the solid or liquid
 * form fits.
 */
package eltabex.legacy_2012_1.domain.boundcond.mat;

import eltabex.legacy_2012_1.domain.NamedPyroObject;

/**
 * A solid or liquid material of a 2012.1 model.
 */
public class Material extends NamedPyroObject
{
	public Material(final String name, final IPyrolysis pyrolysis, final ThermalProps thermalProps)
	{
		super(name);
		d_pyrolysis = pyrolysis;
		d_thermalProps = thermalProps;
	}
	
	public IPyrolysis getPyrolysis()
	{
		return(d_pyrolysis);
	}
	
	public ThermalProps getThermalProps()
	{
		return(d_thermalProps);
	}
	
	// fields
	
	private IPyrolysis d_pyrolysis;
	private ThermalProps d_thermalProps;
}
