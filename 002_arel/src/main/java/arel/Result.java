package arel;

/** The server's answer to a request the session sent: whether it succeeded. */
public class Result extends JabberMessage {

	private final boolean mError;

	public Result(boolean error) {
		super(14, "");
		mError = error;
	}

	public boolean isError() {
		return mError;
	}
}
