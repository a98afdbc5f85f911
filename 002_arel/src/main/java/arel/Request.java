package arel;

import java.util.ArrayList;

import org.w3c.dom.Document;

/**
 * Asks the web service which of the given addresses belong to its users: the users in the reply
 * ({@link #getUsers}).
 */
public abstract class Request extends Response {

	/** the program's hidden reply tag names: they stay empty */
	private static final String[] TAGS = new String[] { "" };

	protected final String addresses;
	private ArrayList users = null;

	/** @param addresses the addresses asked about */
	public Request(String addresses) {
		this.addresses = addresses;
	}

	protected String buildQuery() {
		return arguments(new Object[] { userId, sessionKey, addresses });
	}

	protected void parseReply(Document document) throws Exception {
		users = valuesOf(document, TAGS[0]);
	}

	public ArrayList getUsers() {
		return users;
	}

	public boolean hasUsers() {
		return users != null && !users.isEmpty();
	}

	public boolean hasFailed() {
		return hasError();
	}
}
