package arel;

import java.awt.Image;

/**
 * What the call controller ({@link VideoCallController#setChat}) tells the main frame's chat side:
 * a chat session started, a user left, a user's picture changed. The main frame's
 * {@code MainFrameCallbacks} implements it.
 */
public interface ChatViewCallbacks {

	/** A chat session began (the session object of a {@link CommunicationSession}). */
	void onStartChatSession(Object session);

	void removeUser(String userId);

	void setAvatar(String userId, Image image);
}
