package arel;

/**
 * An account as the user entered it and the web service judged it: the user's id and password,
 * and the code of the service's objection.
 */
public class ErrorMessage {
	public String userId = null;
	public String password = null;
	public String errorCode = null;
}
