/*
 * Timer task that closes the given desktop message when it fires. It closes the message only if
 * the message is still visible or DesktopNotifyWindow.skipChecks is set.
 */
package arel;

import java.util.TimerTask;

class DesktopMessageCloseTask extends TimerTask {

	final ReceiverDesktopWindow.DesktopMessage owner;

	public DesktopMessageCloseTask(ReceiverDesktopWindow.DesktopMessage desktopmessage) {
		super();
		this.owner = desktopmessage;
	}

	@Override
	public void run() {
		if (DesktopNotifyWindow.skipChecks || owner.isVisible())
			owner.closeMessage();
	}
}
