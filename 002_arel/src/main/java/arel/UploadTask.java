package arel;

import java.util.ArrayList;
import java.util.Hashtable;

import org.w3c.dom.Document;

/**
 * Uploads the user's contacts to the web service: the reply gives the contacts it took
 * ({@code result}) and the users among them ({@link #getUsers}); the groups go on afterwards.
 */
public abstract class UploadTask extends Response {

	/** the program's hidden reply tag names: they stay empty */
	private static final String[] TAGS = new String[] { "", "" };

	protected final Hashtable contacts;
	protected final ArrayList groups;
	protected ArrayList result = null;
	private ArrayList users = null;

	public UploadTask(Hashtable contacts, ArrayList groups) {
		this.contacts = contacts;
		this.groups = groups;
	}

	protected String buildQuery() {
		ArrayList call = new ArrayList();
		call.add(userId);
		call.add(sessionKey);
		if (contacts != null)
			call.addAll(contacts.keySet());
		return arguments(call.toArray());
	}

	protected void parseReply(Document document) throws Exception {
		result = valuesOf(document, TAGS[0]);
		users = valuesOf(document, TAGS[1]);
	}

	public ArrayList getUsers() {
		return users;
	}
}
