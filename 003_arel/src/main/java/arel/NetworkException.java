package arel;

/** The web service could not be reached: no connection, or it dropped. */
public class NetworkException extends Exception {
	public NetworkException() {
		super();
	}
}
