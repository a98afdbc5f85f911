package arel;

import java.util.ArrayList;

import org.w3c.dom.Document;

/**
 * Sends a list of items to the web service and gets a list back: the reply's rows
 * ({@link #getRows}) and the users among them ({@link #getUsers}).
 */
public abstract class ListRequest extends Response {

	/** the program's hidden reply tag names: they stay empty */
	private static final String[] TAGS = new String[] { "", "" };

	protected final ArrayList items;
	private ArrayList rows = null;
	private ArrayList users = null;

	public ListRequest(ArrayList items) {
		this.items = items;
	}

	protected String buildQuery() {
		Object[] call = new Object[(items == null ? 0 : items.size()) + 2];
		call[0] = userId;
		call[1] = sessionKey;
		for (int i = 2; i < call.length; i++)
			call[i] = items.get(i - 2);
		return arguments(call);
	}

	protected void parseReply(Document document) throws Exception {
		rows = valuesOf(document, TAGS[0]);
		users = valuesOf(document, TAGS[1]);
	}

	public ArrayList getRows() {
		return rows;
	}

	public ArrayList getUsers() {
		return users;
	}

	/** The reply: its rows. */
	public Object getResponse() {
		return rows;
	}

	public ArrayList getResult() {
		return rows;
	}
}
