package eltabex.domain.controls;

/**
 * Stays on once its input has tripped.
 */
public class LatchCtrl extends AControl
{
	public LatchCtrl()
	{
		super("LATCH");
	}
}
