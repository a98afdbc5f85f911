package arel;

/**
 * Stores the user's card (or its picture) at the web service for the login it is given; the
 * answer tells whether it was stored ({@link #isSuccess}). The dialog that waits on it is its
 * callback.
 */
public abstract class RequestBase2 extends Response {

	protected final String login;
	protected final boolean needResponse;

	public RequestBase2(String login) {
		this(login, true);
	}

	/**
	 * @param login the user whose card is stored
	 * @param needResponse whether the contacts are told of the new card when it is stored
	 */
	public RequestBase2(String login, boolean needResponse) {
		this.login = login;
		this.needResponse = needResponse;
	}

	public boolean isSuccess() {
		return completed && !hasError();
	}

	public boolean isSuccessful() {
		return isSuccess();
	}

	/** Whether the next queued card request runs when this one ends. */
	protected boolean shouldNotify() {
		return needResponse;
	}

	protected String buildQuery() {
		return arguments(new Object[] { login, sessionKey });
	}
}
