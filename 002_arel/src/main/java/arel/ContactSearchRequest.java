package arel;

import java.util.ArrayList;

import org.w3c.dom.Document;

/**
 * Asks the web service about the item of a list that rides along as the request's context (a
 * contact search result, with up to two values and a code); the reply's rows are its result. The
 * rest of the list goes along ({@code items}) for the caller to send next.
 */
public abstract class ContactSearchRequest extends Response {

	/** the program's hidden reply tag names: they stay empty */
	private static final String[] TAGS = new String[] { "" };

	protected final ArrayList items;
	protected final String first;
	protected final String second;
	protected final byte code;
	private ArrayList rows = null;

	public ContactSearchRequest(ArrayList items, String first, String second, byte code) {
		this.items = items;
		this.first = first;
		this.second = second;
		this.code = code;
	}

	protected String buildQuery() {
		return arguments(new Object[] { userId, sessionKey, getContext(), first, second, String.valueOf(code) });
	}

	protected void parseReply(Document document) throws Exception {
		rows = valuesOf(document, TAGS[0]);
	}

	public ArrayList getResult() {
		return rows;
	}
}
