package eltabex.domain.controls;

/**
 * Gives the sum of its inputs.
 */
public class SumOp extends AControl
{
	public SumOp()
	{
		super("SUM");
	}
}
