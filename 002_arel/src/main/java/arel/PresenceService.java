package arel;

/**
 * Keeps the signed-in user's presence on the chat server: started once the user is signed in
 * ({@link AppLifecycleListener#onLoggedIn()}), it sends the presence with the status he signed in
 * with; stopped when the session ends.
 */
public class PresenceService {

	private volatile boolean mStarted = false;

	public void start() {
		mStarted = true;
		ContactRegistry registry = ContactRegistry.getInstance();
		Contact2 own = registry.getOwnContact();
		if (own != null && own.getPresence() != null) {
			registry.sendStatus(own.getPresence().getPriority());
		}
	}

	public void stop() {
		mStarted = false;
	}

	public boolean isStarted() {
		return mStarted;
	}
}
