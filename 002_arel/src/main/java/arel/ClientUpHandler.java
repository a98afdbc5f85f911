package arel;

import java.util.Vector;

/**
 * Stands in for the missing keeper of the attachments that wait for their client to come up; ClientUpTimeoutListener
 * (the timeout of WaitClientUpTimer) takes the waiting attachment off it.
 */
class ClientUpHandler {

	private static ClientUpHandler instance;

	private final Vector<Attachment> waiting = new Vector<Attachment>();

	static synchronized ClientUpHandler getInstance() {
		if (instance == null) {
			instance = new ClientUpHandler();
		}
		return instance;
	}

	void removeWaitClientUp(Attachment waitClientUp) {
		waiting.remove(waitClientUp);
	}
}
