/*
 * Tears down one video-call client: releases and closes it, may remove its contact from the
 * conference and stop the call, then drops it from the media engine. All of this runs only while
 * MessageDispatcher3.disabled is false.
 */
package arel;

class VideoCallCleanup implements Task {
	public Attachment client;
	public String label;
	public boolean closing;

	public void run() {
		int id;
		if (!MessageDispatcher3.disabled) {
			if (client == null) {
				id = -1;
			} else{
				id = client.getId();
			}
		}else{
			id = client.getId();
		}

		try {
			if (!MessageDispatcher3.disabled) {
				if ((client != null) && (VideoCallController.getMediaEngine() != null)) {
					VideoCallController.getInstance().releaseClient(client);
					client.close();
					Contact contact = client.getContact();
					VideoCallController.getInstance();

					// The call stops only if participants remain and the conference is inactive or
					// no longer holds that contact.
					if (closing) {
						VideoCallController.getInstance().getConference().removeParticipant(contact.getId());
						if (!VideoCallController.getInstance().getConference().isActive()
								|| !VideoCallController.getInstance().getConference().isParticipant(contact.getId())) {
							if (VideoCallController.getInstance().getConference().getParticipantCount() > 0) {
								VideoCallController.getInstance().stopCall();
							}
						}
					}

					VideoCallController.getMediaEngine().removeVCMediaClient(client);
				}
				VideoCallController.getInstance().updateState(true);
			}
		}catch (Exception localException) {
		}
		// Exceptions above are swallowed, so the client reference is cleared even when cleanup
		// fails.
		client = null;
	}
}
