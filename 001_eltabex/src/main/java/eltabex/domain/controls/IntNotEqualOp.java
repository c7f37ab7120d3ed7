package eltabex.domain.controls;

/**
 * Trips unless a number of its inputs are on.
 */
public class IntNotEqualOp extends AControl
{
	public IntNotEqualOp(final int n)
	{
		super("ANY");
		d_n = n;
	}
	
	// fields
	
	private final int d_n;
}
