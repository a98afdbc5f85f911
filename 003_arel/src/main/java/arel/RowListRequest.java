package arel;

import java.util.ArrayList;

import org.w3c.dom.Document;

/**
 * Asks the web service for a list (the list at the address given, for the caller named): the
 * reply's rows ({@link #getRows}). (Its callers in this part name it ListRequest, a name the other
 * part gives its own list request.)
 */
public abstract class RowListRequest extends BaseRequest {

	/** the program's hidden reply tag names: they stay empty */
	private static final String[] TAGS = new String[] { "" };

	protected final String url;
	protected final String caller;
	private ArrayList rows = null;

	public RowListRequest(String url, String caller) {
		this.url = url;
		this.caller = caller;
		params = call(new String[] { url, caller });
	}

	protected void parseReply(Document document) throws Exception {
		rows = valuesOf(document, TAGS[0]);
	}

	public ArrayList getRows() {
		return rows;
	}
}
