/*
 * Releases the DockIconController's app object when run, doing nothing if that object is null.
 */
package arel;

class ReleaseTask implements Runnable
{
	final DockIconController owner;

	ReleaseTask(DockIconController controller)
	{
		this.owner = controller;
	}

	public void run()
	{
		if (DockIconController.getAppField(this.owner) != null)
		{
			DockIconController.getAppField(this.owner).release();
		}
	}
}
