package eltabex.domain.controls;

/**
 * Trips when more than a number of its inputs are on.
 */
public class IntGreaterThanOp extends AControl
{
	public IntGreaterThanOp(final int n)
	{
		super("AT_LEAST");
		d_n = n;
	}
	
	// fields
	
	private final int d_n;
}
