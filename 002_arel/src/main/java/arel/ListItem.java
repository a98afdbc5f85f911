package arel;

/**
 * A listener of the session's list of client listeners, as the list handlers that post to it
 * call it ({@link MessageBroadcaster2}, {@link MessageDispatcher}, {@link StringNotifier},
 * {@link ItemProcessor}, {@link ItemBatchProcessor}).
 */
public interface ListItem {

	void onChatMessage(JabberChatMessage message);

	void onMessageSent(ArlMsg message);

	/** The own user changed. */
	void process();

	/** Everything shown is to be refreshed. */
	void refresh();

	void removeUser(String userId);
}
