package arel;

/**
 * A user's presence as the chat server carries it: who (user id and resource), how available
 * (the priority: 0 is offline, the higher the more available), the status text, and the revision
 * number of the user's card, which goes up each time the card or picture changes so that the
 * contacts fetch it again. The own presence is sent with {@link Config#sendPresence(Presence)}.
 */
public class Presence extends JabberMessage {

	private String mUserId = null;
	private String mUserResource = null;
	private int mPriority = 0;
	private String mStatus = null;
	private int mRevisionNumber = 0;

	public Presence(String userId, int priority, String status, int revisionNumber) {
		super(4, "");
		mUserId = userId;
		mPriority = priority;
		mStatus = status;
		mRevisionNumber = revisionNumber;
		if (mUserId != null && mUserId.indexOf("/") != -1) {
			mUserResource = mUserId.substring(mUserId.indexOf("/"));
			mUserId = mUserId.substring(0, mUserId.indexOf("/"));
		}
	}

	/** A copy of the presence, to be sent. */
	public Presence(Presence presence) {
		this(presence.mUserId, presence.mPriority, presence.mStatus, presence.mRevisionNumber);
		mUserResource = presence.mUserResource;
	}

	public String getUserId() {
		return mUserId;
	}

	public String getUserResource() {
		return mUserResource;
	}

	public int getPriority() {
		return mPriority;
	}

	public void setPriority(int priority) {
		mPriority = priority;
	}

	public boolean isOnline() {
		return mPriority != 0;
	}

	public String getStatus() {
		return mStatus;
	}

	public void setStatus(String status) {
		mStatus = status;
	}

	public int getRevisionNumber() {
		return mRevisionNumber;
	}

	public void setRevisionNumber(int revisionNumber) {
		mRevisionNumber = revisionNumber;
	}

	/** The card changed: its revision goes up by one. */
	public void changeRevisionNumber() {
		mRevisionNumber++;
	}
}
