package arel;

/**
 * Stands in for the missing view that ActionBridge and ImageViewTaskThread belong to: written from
 * those callers only (nothing creates it). Its task runs on an ImageViewTaskThread, which clears the
 * view's busy flag when the task has run.
 */
class ImageView
{
	private Runnable task = null;
	private boolean busy = false;

	static void runTask(ImageView view)
	{
		if (view.task != null)
			view.task.run();
	}

	static void setBusy(ImageView view, boolean busy)
	{
		view.busy = busy;
	}
}
