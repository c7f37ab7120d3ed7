package eltabex.domain.controls;

/**
 * Trips when any of its inputs is on.
 */
public class OrOp extends AControl
{
	public OrOp()
	{
		super("ANY");
	}
}
