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

			if(CallController.getVideoCallWindow() != null)
			{
				VideoCallWindow window = CallController.getVideoCallWindow();
				if(!window.isVisible())
				{
					window = CallController.getVideoCallWindow();
					if(window.isVideoCallBarVisible())
					{
						Thread.sleep(2000);
						CallController.getVideoCallWindow().hideCallingMessage(messageId, messageText);
					}
				}
				else
				{
					Thread.sleep(2000);
					CallController.getVideoCallWindow().hideCallingMessage(messageId, messageText);
				}
			}

			System.err.println(messages[1]);
		}
		catch(Exception e)
		{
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
