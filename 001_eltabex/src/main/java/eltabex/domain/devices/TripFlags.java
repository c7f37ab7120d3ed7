package eltabex.domain.devices;

/**
 * The trip flags of a device: bit 1 says the device starts on.
 */
public class TripFlags
{
	public static boolean initiallyOn(final int tripFlags)
	{
		return((tripFlags & 1) != 0);
	}
}
