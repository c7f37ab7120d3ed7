/*
 * Stand-in for JScience 3's org.jscience.physics.units.Converter: converts values between two
 * units by handing on to JScience 4's javax.measure.converter.UnitConverter.
 */
package org.jscience.physics.units;

import java.io.Serializable;

/**
 * Converts values from one unit to another
 */
public class Converter implements Serializable
{
	private static final long serialVersionUID = 1L;

	private final javax.measure.converter.UnitConverter d_converter;

	Converter(javax.measure.converter.UnitConverter converter)
	{
		d_converter = converter;
	}

	public double convert(double val)
	{
		return d_converter.convert(val);
	}
}
