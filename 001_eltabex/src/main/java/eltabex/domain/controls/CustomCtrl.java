package eltabex.domain.controls;

import java.util.List;

import melvotra.units.UnitDouble;

/**
 * Switches as its ramp of trip values says.
 */
public class CustomCtrl extends AControl
{
	public CustomCtrl(final boolean enabled, final List<UnitDouble> tripValues)
	{
		super("CUSTOM");
		setEnabled(enabled);
		d_tripValues = tripValues;
	}
	
	// fields
	
	private final List<UnitDouble> d_tripValues;
}
