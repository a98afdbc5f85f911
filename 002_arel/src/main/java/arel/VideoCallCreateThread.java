/*
 * After a 100 ms pause, asks the window's browser panel to create itself. This happens only if the
 * panel exists and reports that it is not yet created.
 */
package arel;

class VideoCallCreateThread extends Thread
{
	final VideoCallWindow window;
	
	VideoCallCreateThread(final VideoCallWindow window)
	{
		super();
		
		this.window = window;
	}
	
	public void run()
	{
		try
		{
			Thread.sleep(100);

			if(VideoCallWindow.getBrowserPanel(window) != null && !VideoCallWindow.getBrowserPanel(window).isCreated())
			{
				VideoCallWindow.getBrowserPanel(window).createNow();
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
}
