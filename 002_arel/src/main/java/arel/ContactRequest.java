package arel;

import org.w3c.dom.Document;

/**
 * Asks the web service where a video call room is: the reply's data and info for the call.
 */
public abstract class ContactRequest extends Response {

	/** the program's hidden reply tag names: they stay empty */
	private static final String[] TAGS = new String[] { "", "" };

	protected final ConnectionInfo info;
	private String responseData = null;
	private String responseInfo = null;

	public ContactRequest(ConnectionInfo info) {
		this.info = info;
	}

	protected String buildQuery() {
		return arguments(new Object[] { userId, sessionKey, info });
	}

	protected void parseReply(Document document) throws Exception {
		responseData = valueOf(document, TAGS[0]);
		responseInfo = valueOf(document, TAGS[1]);
	}

	public String getResponseData() {
		return responseData;
	}

	public String getResponseInfo() {
		return responseInfo;
	}
}
