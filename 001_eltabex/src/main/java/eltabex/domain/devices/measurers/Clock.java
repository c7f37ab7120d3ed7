package eltabex.domain.devices.measurers;

/**
 * The simulation time, as a device; the model has one.
 */
public class Clock extends AMeasuringDevc
{
	public static final Clock INSTANCE = new Clock();
	
	private Clock()
	{
		super("CLOCK", "TIME", null);
	}
}
