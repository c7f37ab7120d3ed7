/*
 * Control holding a list of UnitDouble trip values. getTripValues returns the same list, which
 * starts empty, so values are added through it.
 */
package eltabex.legacy_2012_1.domain.controls;

import java.util.ArrayList;
import java.util.List;

import eltabex.legacy_2012_1.melvotra.units.UnitDouble;

public class CustomCtrl extends AControl
{
	public CustomCtrl(final String name)
	{
		super(name);
	}
	
	public List<UnitDouble> getTripValues()
	{
		return(d_tripValues);
	}
	
	// fields
	
	private List<UnitDouble> d_tripValues = new ArrayList<UnitDouble>();
}
