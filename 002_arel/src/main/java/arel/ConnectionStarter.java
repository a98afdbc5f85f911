/*
 * Refresh callback for a VideoCallController. It marks the controller inactive, then starts a
 * BackgroundStarterThread given this object and a thread name derived once in the static block.
 * Failures while starting the thread are ignored.
 */
package arel;

class ConnectionStarter
implements Refreshable
{

	final VideoCallController owner;
	private static final String threadName;

	// XOR-decodes the stored string with a repeating five-value key
	static
	{
		char ac[] = "".toCharArray();
		int i = ac.length;
		for(int j = 0; j < i; j++)
		{
			int k = 0;
			switch(j % 5)
			{
			case 0:
				k = 14;
				break;

			case 1:
				k = 120;
				break;

			case 2:
				k = 63;
				break;

			case 3:
				k = 126;
				break;

			case 4:
				k = 48;
				break;
			}
			ac[j] = (char)(ac[j] ^ k);
		}
		threadName = (new String(ac)).intern();
	}

	ConnectionStarter(VideoCallController callcontroller)
	{
		owner = callcontroller;

	}

  public void refresh()
	{
		// active is cleared before the thread starts, so it stays false even if the start fails.
		owner.active = false;
		try
		{
  new BackgroundStarterThread(this, threadName).start();                
		}
		catch(Exception exception) { }
	}

}
