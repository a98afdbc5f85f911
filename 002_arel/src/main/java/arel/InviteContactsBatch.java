package arel;

import java.util.ArrayList;

/**
 * What the search of one account found: the contacts who already use the service and the e-mail
 * contacts who may be invited.
 */
public class InviteContactsBatch {

	private final ArrayList mContacts;
	private final ArrayList mUsers;

	public InviteContactsBatch(ArrayList contacts, ArrayList users) {
		mContacts = contacts;
		mUsers = users;
	}

	/** The contacts ({@link Contact}) who use the service. */
	public ArrayList getContacts() {
		return mContacts;
	}

	/** The e-mail contacts ({@link InviteContactsGroupUser}). */
	public ArrayList getUsers() {
		return mUsers;
	}
}
