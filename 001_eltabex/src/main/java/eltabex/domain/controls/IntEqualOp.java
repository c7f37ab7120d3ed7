package eltabex.domain.controls;

/**
 * Trips when a number of its inputs are on.
 */
public class IntEqualOp extends AControl
{
	public IntEqualOp(final int n)
	{
		super("ONLY");
		d_n = n;
	}
	
	// fields
	
	private final int d_n;
}
