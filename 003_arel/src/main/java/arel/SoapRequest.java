package arel;

/** Tells the web service of a message of a session (the session's id and the message's). */
public abstract class SoapRequest extends BaseRequest {

	protected final String sessionId;
	protected final String messageId;

	public SoapRequest(String sessionId, String messageId) {
		this.sessionId = sessionId;
		this.messageId = messageId;
		params = call(new String[] { sessionId, messageId });
	}
}
