/*
 * Control storing one int, n, which getN returns and which starts at 0.
 */
package eltabex.legacy_2012_1.domain.controls;

public class IntNotEqualOp extends AControl
{
	public IntNotEqualOp(final String name)
	{
		super(name);
	}
	
	public int getN()
	{
		return(d_n);
	}
	
	// fields
	
	private int d_n;
}
