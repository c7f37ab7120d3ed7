/*
 * Runs the changes made to a document, each under a name that tells what it does.
 */
package melvotra.util;

public class TaskManager
{
	public void exec(Runnable task, String name)
	{
		task.run();
	}
}
