/*
 * Waits on its own thread until the video call controller is free, then starts a call from a
 * cloned view of the frame, logging before and after the wait. With retry set it calls
 * frame.userOnAccept and then clears the call contact; otherwise it calls the contact stored at
 * construction.
 */
package arel.ui;

import arel.VideoCallController;
import arel.Contact;

class ConnectionWaitThread
extends Thread
{
	private final boolean retry;
	private final Contact contact;
	private final SeeUMainFrame frame;
	private static final String[] lookupStrings = { "", "" };

	ConnectionWaitThread(SeeUMainFrame frame, String name, boolean retry,
			Contact contact)
	{
		super(name);
		this.frame = frame;
		this.retry = retry;
		this.contact = contact;
	}

	@Override
	public void run()
	{
		try
		{
			// timer counts sleep(1) passes, not measured time, so the capped wait can run past
			// 3000 ms.
			int timer = 0;
			frame.toLog(lookupStrings[0]);

			// Wait up to about 3000 ms while the controller is busy
			while (VideoCallController.isBusy()
					&& timer < 3000)
			{
				sleep(1);
				timer++;
			}

			// This wait has no cap and lasts as long as any session is active.
			while (VideoCallController.getActiveSession() != null)
			{
				sleep(1);
			}

			sleep(1000);

			frame.toLog(lookupStrings[1]);

			if (retry)
			{
				VideoCallController.startCall(
						frame.getClonedView(),
						frame.userOnAccept);
				VideoCallController.setCallContact((Contact) null,
						false);
				return;
			}

			VideoCallController.startCall(
					frame.getClonedView(), contact);
		}
		catch (Exception ex)
		{
		}
	}
}
