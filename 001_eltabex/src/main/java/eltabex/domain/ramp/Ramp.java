package eltabex.domain.ramp;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A function given by points: each an input (e.g. time) and the fraction
 * of the value at that input.
 */
public class Ramp implements Serializable
{
	public void add(final double t, final double f)
	{
		d_points.add(new double[] {t, f});
	}
	
	public List<double[]> getPoints()
	{
		return(d_points);
	}
	
	// fields
	
	private final List<double[]> d_points = new ArrayList<double[]>();
}
