package arel;

/** The job a named worker thread runs (NamedWorkerThread). Only the member that caller uses. */
abstract class WorkerTask
{
	/** The job. */
	abstract void work();

	static void execute(WorkerTask task)
	{
		task.work();
	}
}
