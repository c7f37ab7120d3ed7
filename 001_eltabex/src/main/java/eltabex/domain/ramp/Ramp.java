package eltabex.domain.ramp;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import melvotra.units.UnitDouble;

/**
 * A function given by points: each an input (e.g. time) and the fraction
 * of the value at that input.
 */
public class Ramp implements Serializable
{
	/**
	 * A point of the ramp: the input and the fraction there.
	 */
	public static class Entry implements Serializable
	{
		public Entry(final UnitDouble t, final UnitDouble f)
		{
			this.t = t;
			this.f = f;
		}
		
		public final UnitDouble t;
		public final UnitDouble f;
	}
	
	public Ramp()
	{
	}
	
	public Ramp(final List<Entry> entries, final IRampInput defaultInput, final IRampInput input,
		final int fUnitType)
	{
		for(Entry e: entries) {
			add(e.t.getValueNoUnit(), e.f.getValueNoUnit());
		}
		d_defaultInput = defaultInput;
		d_input = input;
		d_fUnitType = fUnitType;
	}
	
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
	private IRampInput d_defaultInput = RampInputs.TIME;
	private IRampInput d_input;
	private int d_fUnitType;
}
