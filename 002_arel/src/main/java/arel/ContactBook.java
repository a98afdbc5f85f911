package arel;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * The users the signed-in user blocked (the blocked list, {@link BList}): their requests to add him
 * are not asked about.
 */
public class ContactBook {

	private static final HashSet<String> sBlocked = new HashSet<String>();

	public static synchronized boolean contains(String userId) {
		return userId != null && sBlocked.contains(userId.toLowerCase());
	}

	/** The blocked list as the server sent it. */
	public static synchronized void setBlocked(ArrayList<String> userIds) {
		sBlocked.clear();
		for (String id : userIds) {
			if (id != null) {
				sBlocked.add(id.toLowerCase());
			}
		}
	}
}
