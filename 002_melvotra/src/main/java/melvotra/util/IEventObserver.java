/*
 * Told by an Events instance, through update, once recorded events are ready to be read.
 */
package melvotra.util;

public interface IEventObserver
{
	void update(Events events);
}
