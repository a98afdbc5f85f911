package arel;

import java.util.ArrayList;

import org.w3c.dom.Document;

/**
 * Signs the user in to the web service and gets the account's settings back: the session's key,
 * the user's name, address and description and the account's entries.
 */
public abstract class ClientConfig extends BaseRequest {

	private String sessionKey = null;
	private String displayName = null;
	private String address = null;
	private String description = null;
	private ArrayList entries = null;

	public ClientConfig() {
	}

	protected void parseReply(Document document) throws Exception {
		sessionKey = valueOf(document, "sessionKey");
		displayName = valueOf(document, "displayName");
		address = valueOf(document, "address");
		description = valueOf(document, "description");
		entries = valuesOf(document, "entry");
	}

	public String getSessionKey() {
		return sessionKey;
	}

	public String getDisplayName() {
		return displayName;
	}

	public String getAddress() {
		return address;
	}

	public String getDescription() {
		return description;
	}

	public ArrayList getEntries() {
		return entries;
	}

	/** The service turned the sign-in down (a fault in its reply). */
	public boolean isLoginFailure() {
		return completed && failed;
	}
}
