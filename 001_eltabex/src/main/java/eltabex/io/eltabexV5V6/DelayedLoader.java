package eltabex.io.eltabexV5V6;

/**
 * Sets references of converted objects once all objects are converted.
 */
interface DelayedLoader
{
	public void run();
}
