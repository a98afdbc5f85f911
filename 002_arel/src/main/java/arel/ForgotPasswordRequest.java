package arel;

/**
 * Asks the web service to send a user's password to his e-mail address (the forgot-password
 * window's Get Password, through {@link SeeUApplication#getForgotPasswordListener()}). A
 * reply the service accepted closes the window; anything else shows that the operation failed.
 */
class ForgotPasswordRequest extends XmlRequest4 {

	final ForgotPassword window;

	ForgotPasswordRequest(ForgotPassword window, String userId, String email) {
		super(payload(userId, email));
		this.window = window;
	}

	/** the program's hidden argument element name: it stays empty */
	private static final String ARG_TAG = "";

	/** The user id and the address as the call's arguments. */
	private static String payload(String userId, String email) {
		return "<" + ARG_TAG + ">" + escapeXml(userId) + "</" + ARG_TAG + "><" + ARG_TAG + ">" + escapeXml(email) + "</" + ARG_TAG + ">";
	}

	private static String escapeXml(String text) {
		if (text == null) {
			return "";
		}
		return text.trim().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	@Override
	public void requestComplite(Response response) {
		try {
			if (((XmlRequest4) response).isParsed()) {
				window.onCloseClick();
				return;
			}
			window.showOperationFailedMessage();
		} catch (Exception e) {
		}
	}

	@Override
	public void onRequestError(Exception error) {
		window.showOperationFailedMessage();
	}
}
