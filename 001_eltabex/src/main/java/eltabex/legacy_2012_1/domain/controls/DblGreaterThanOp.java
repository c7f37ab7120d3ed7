/*
 * Control storing one UnitDouble, n, which getN returns and which starts null.
 */
package eltabex.legacy_2012_1.domain.controls;

import eltabex.legacy_2012_1.melvotra.units.UnitDouble;

public class DblGreaterThanOp extends AControl
{
	public DblGreaterThanOp(final String name)
	{
		super(name);
	}
	
	public UnitDouble getN()
	{
		return(d_n);
	}
	
	// fields
	
	private UnitDouble d_n;
}
