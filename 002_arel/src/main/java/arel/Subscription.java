package arel;

/** The server tells that a roster item's subscription changed (the item is added or removed). */
public class Subscription extends JabberMessage {

	private final String mUserId;
	private final boolean mRemoved;

	public Subscription(String userId, boolean removed) {
		super(12, "");
		mUserId = userId;
		mRemoved = removed;
	}

	public String getUserId() {
		return mUserId;
	}

	public boolean isRemoved() {
		return mRemoved;
	}
}
