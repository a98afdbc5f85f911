package arel;

class DelayedInitThread extends Thread
{
	final CallController owner;
	
	DelayedInitThread(final CallController controller, final String name)
	{
		super(name);
		
		owner = controller;
	}
	
	public void run()
	{
		try
		{
			final UserCallEntry outSipUserCallEntry = CallController.getPendingEntry();
			CallController.setPendingEntry((UserCallEntry) null);
			Thread.sleep(1000);
			CallController.setInitialized(owner, true);
			CallController.handleEntry(owner, outSipUserCallEntry);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
}
