package arel;

import org.w3c.dom.Document;

/**
 * Asks the web service how long a call to a number may last and whether it is paid: the reply's
 * seconds and paid flag.
 */
public abstract class CallDurationRequest extends Response {

	/** the program's hidden reply tag names: they stay empty */
	private static final String[] TAGS = new String[] { "", "" };

	protected final String caller;
	protected final String number;
	public int durationSeconds = 0;
	public boolean paid = false;

	public CallDurationRequest(String caller, String number) {
		this.caller = caller;
		this.number = number;
	}

	protected String buildQuery() {
		return arguments(new Object[] { userId, sessionKey, caller, number });
	}

	protected void parseReply(Document document) throws Exception {
		String seconds = valueOf(document, TAGS[0]);
		durationSeconds = seconds == null ? 0 : Integer.parseInt(seconds.trim());
		paid = "true".equalsIgnoreCase(String.valueOf(valueOf(document, TAGS[1])).trim());
	}
}
