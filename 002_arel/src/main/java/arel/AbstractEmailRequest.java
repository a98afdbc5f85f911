package arel;

import java.util.ArrayList;

import org.w3c.dom.Document;

/**
 * Asks the web service for the contacts of the user's mail account at a mail server: the
 * contacts found ({@link #getRequestItems}), or that the server wants the next step of its
 * sign-in ({@link #isNextPage}).
 */
public abstract class AbstractEmailRequest extends Response {

	/** the program's hidden reply tag names: they stay empty */
	private static final String[] TAGS = new String[] { "", "" };

	protected final boolean useSsl;
	protected final String domain;
	protected final String path;
	protected final byte server;
	private ArrayList requestItems = null;
	private boolean nextPage = false;

	/**
	 * @param useSsl whether the mail server is asked over TLS
	 * @param domain the mail server's domain
	 * @param path the path of the server's address book
	 * @param server the kind of mail server chosen
	 */
	public AbstractEmailRequest(boolean useSsl, String domain, String path, byte server) {
		this.useSsl = useSsl;
		this.domain = domain;
		this.path = path;
		this.server = server;
	}

	protected String buildQuery() {
		return arguments(new Object[] { userId, sessionKey, String.valueOf(useSsl), domain, path, String.valueOf(server) });
	}

	protected void parseReply(Document document) throws Exception {
		requestItems = valuesOf(document, TAGS[0]);
		nextPage = "true".equalsIgnoreCase(String.valueOf(valueOf(document, TAGS[1])).trim());
	}

	public ArrayList getRequestItems() {
		return requestItems;
	}

	public boolean hasRequests() {
		return requestItems != null && !requestItems.isEmpty();
	}

	public boolean isNextPage() {
		return nextPage;
	}

	public boolean isUseSsl() {
		return useSsl;
	}

	public boolean hasFailed() {
		return hasError();
	}
}
