/*
 * A task that waits two seconds and then asks the current video call window to hide the calling
 * message given by messageId and messageText. It does nothing when no window exists, and when the
 * window is hidden it acts only if its video call bar is showing.
 */
package arel;

class CallingMessageDismisser implements Task
{
	public String messageId = null;
	public String messageText = null;

	public void run()
	{
		try
		{
			System.err.println(messages[0]);

			if(VideoCallController.getVideoCallWindow() != null)
			{
				VideoCallWindow window = VideoCallController.getVideoCallWindow();
				if(!window.isVisible())
				{
					window = VideoCallController.getVideoCallWindow();
					if(window.isVideoCallBarVisible())
					{
						Thread.sleep(2000);
						VideoCallController.getVideoCallWindow().hideCallingMessage(messageId, messageText);
					}
				}
				else
				{
					Thread.sleep(2000);
					VideoCallController.getVideoCallWindow().hideCallingMessage(messageId, messageText);
				}
			}

			System.err.println(messages[1]);
		}
		catch(Exception e)
		{
			// Any exception, including an interruption during the sleep, is printed and the task
			// ends without rethrowing.
			e.printStackTrace();
		}
	}

	private static final String[] messages;
	static {
		messages = new String[] {
				"".intern(),
				"".intern()
				};
    
	}
}
