package arel;

import org.w3c.dom.Document;

/** Signs the user in to the web service with the value it is given; the reply says whether it took it. */
public abstract class LoginRequest extends BaseRequest {

	protected final String login;
	private boolean ok = false;

	public LoginRequest(String login) {
		this.login = login;
		params = call(new String[] { login });
	}

	protected void parseReply(Document document) throws Exception {
		ok = true;
	}

	public boolean isOk() {
		return ok;
	}
}
