/*
 * Runs a TaskController on its own named thread, first preparing it and then processing it.
 */
package arel;

class ControllerThread extends NamedThread
{
	final TaskController owner;

	ControllerThread(TaskController controller, String name)
	{
		super(name);
		this.owner = controller;
	}

	public void run()
	{
		try
		{
			// If prepare throws, process is skipped and the exception is dropped, so the thread
			// just ends.
			TaskController.prepare(this.owner);
			this.owner.process();
		}
		catch (Exception e)
		{
			;
		}
	}
}
