/*
 * A change to be run once by a TaskManager.
 */
package melvotra.util;

public abstract class AOneTimeTask implements Runnable
{
}
