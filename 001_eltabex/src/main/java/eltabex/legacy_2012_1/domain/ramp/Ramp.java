package eltabex.legacy_2012_1.domain.ramp;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import eltabex.legacy_2012_1.melvotra.units.UnitDouble;

/**
 * A function given by points, each an input and the fraction of the value
 * there.
 */
public class Ramp implements Serializable
{
	public static class Entry implements Serializable
	{
		public UnitDouble t;
		public UnitDouble f;
	}
	
	public IRampInput getDefaultInput()
	{
		return(d_defaultInput);
	}
	
	public IRampInput getInput()
	{
		return(d_input);
	}
	
	public List<Entry> getRecords()
	{
		return(d_records);
	}
	
	public int getFUnitType()
	{
		return(d_fUnitType);
	}
	
	// fields
	
	private IRampInput d_defaultInput;
	private IRampInput d_input;
	private List<Entry> d_records = new ArrayList<Entry>();
	private int d_fUnitType;
}
