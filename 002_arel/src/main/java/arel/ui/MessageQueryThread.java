package arel.ui;

import arel.ArlMessageQueryCall;
import arel.VideoCallController;
import arel.Contact;

class MessageQueryThread extends Thread {
	/**
	 * Constructor. 
	 *
	 * @param frame reference to the controlling application frame.
	 * @param _name the thread name
	 * @param contact the contact whose message query is sent
	 */
	MessageQueryThread(
			final SeeUMainFrame frame,
			final String _name,
			final Contact contact) 
	{
		super(_name);
		this.frame = frame;
		this.query = contact;
	}
	@Override
	public void run() {
		try {
			int j = 0;
			while ((VideoCallController.isCallActive()) && (j < 1000)) {
				sleep(1);
				j++;
			}
			VideoCallController.queryMessage(
					this.frame.getClonedView(), 
					(ArlMessageQueryCall) this.query.getMessageQuery());
		} catch (final Exception ignore) { 
		}
	}
	final SeeUMainFrame frame;
	final Contact query;
}
