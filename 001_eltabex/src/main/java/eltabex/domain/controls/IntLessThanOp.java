package eltabex.domain.controls;

/**
 * Trips when fewer than a number of its inputs are on.
 */
public class IntLessThanOp extends AControl
{
	public IntLessThanOp(final int n)
	{
		super("ONLY");
		d_n = n;
	}
	
	// fields
	
	private final int d_n;
}
