package arel;

import org.w3c.dom.Document;

/** Asks the web service for the user's package (plan and credit): the reply's package and extras. */
public abstract class PackageRequest extends Response {

	/** the program's hidden reply tag names: they stay empty */
	private static final String[] TAGS = new String[] { "", "" };

	/** The package as the reply gives it. */
	public String payload = null;
	/** What the reply adds to the package. */
	public String extra = null;

	public PackageRequest() {
	}

	protected String buildQuery() {
		return arguments(new Object[] { userId, sessionKey });
	}

	protected void parseReply(Document document) throws Exception {
		payload = valueOf(document, TAGS[0]);
		extra = valueOf(document, TAGS[1]);
	}
}
