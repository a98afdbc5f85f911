package arel;

/**
 * The user's blocked-users list: sent to ask for one of the two lists (true the blocked users,
 * false the users who blocked), received with the list's users ({@link JabberClientListener#onBListUpdate}).
 */
public class BList extends JabberMessage {

	private final boolean mBlocked;
	private final java.util.ArrayList<String> mUsers = new java.util.ArrayList<String>();

	public BList(boolean blocked) {
		super(15, "");
		mBlocked = blocked;
	}

	public boolean isBlocked() {
		return mBlocked;
	}

	public java.util.ArrayList<String> getUsers() {
		return mUsers;
	}
}
