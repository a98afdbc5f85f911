/*
 * Takes the pending call entry from VideoCallController, clears it and waits one second. It then
 * marks the controller initialized and passes the taken entry to handleEntry.
 */
package arel;

class DelayedInitThread extends Thread
{
	final VideoCallController owner;
	
	DelayedInitThread(final VideoCallController controller, final String name)
	{
		super(name);
		
		owner = controller;
	}
	
	public void run()
	{
		try
		{
			// The entry is read and cleared before the sleep, so this thread handles only the
			// entry present at its start.
			final UserCallEntry outSipUserCallEntry = VideoCallController.getPendingEntry();
			VideoCallController.setPendingEntry((UserCallEntry) null);
			Thread.sleep(1000);
			VideoCallController.setInitialized(owner, true);
			VideoCallController.handleEntry(owner, outSipUserCallEntry);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
}
