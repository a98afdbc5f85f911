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

			if(VideoCallWindow._access$800(window) != null && !VideoCallWindow._access$800(window).isCreated())
			{
				VideoCallWindow._access$800(window).createNow();
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
}
