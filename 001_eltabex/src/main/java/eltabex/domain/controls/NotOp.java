package eltabex.domain.controls;

/**
 * Trips when its input is off.
 */
public class NotOp extends AControl
{
	public NotOp()
	{
		super("NOT");
	}
}
