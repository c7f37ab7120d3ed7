package eltabex.domain.controls;

/**
 * Trips when all its inputs are on.
 */
public class AndOp extends AControl
{
	public AndOp()
	{
		super("ALL");
	}
}
