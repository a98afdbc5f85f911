/*
 * A named thread that marks its TimedWorker started and running and runs its ticks. It then clears
 * the worker reference and the started flag, leaving running set.
 */
package arel;

class ImportInitTask extends NamedThread
{
	final TimedWorker owner;

	ImportInitTask(TimedWorker owner, String name)
	{
		super(name);
		this.owner = owner;
	}

	public void run()
	{
		TimedWorker.setStarted(owner, true);
		TimedWorker.setRunning(owner, true);
		TimedWorker.runTicks(owner);
		TimedWorker.setWorker(owner, null);
		TimedWorker.setStarted(owner, false);
	}
}
