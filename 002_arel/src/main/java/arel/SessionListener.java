package arel;

/**
 * The events of the chat session: the user is signed in, the roster has arrived, the session has
 * ended (lost, or signed in from another computer), the server shuts down, a contact's presence
 * changed. {@link ContactRegistry} tells its session listeners ({@link AppLifecycleListener} for the
 * application); a listener overrides the events it wants.
 */
public interface SessionListener {

	default void onLoggedIn() {
	}

	default void onRosterReady() {
	}

	default void onLoggedOut() {
	}

	default void onShutdown() {
	}

	default void onPresenceChanged(ContactUpdateEvent event) {
	}
}
