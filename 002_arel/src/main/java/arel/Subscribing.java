package arel;

/**
 * A subscription stanza from another user: he asks to add the user as a contact
 * ({@link SubscriptionType#REQUEST}), or answers the user's request.
 */
public class Subscribing extends JabberMessage {

	private final String mUserId;
	private final SubscriptionType mType;

	public Subscribing(String userId, SubscriptionType type) {
		super(11, "");
		mUserId = userId != null && userId.indexOf("/") != -1 ? userId.substring(0, userId.indexOf("/")) : userId;
		mType = type;
	}

	public String getUserId() {
		return mUserId;
	}

	public SubscriptionType getType() {
		return mType;
	}
}
