package arel;

/**
 * Tells the web service of an action of the user (a message of a kind, with up to six values);
 * the answer says whether the service took it ({@link #isSuccessful}).
 */
public abstract class ActionRequest extends Response {

	protected final byte kind;
	protected final String[] values;

	public ActionRequest(byte kind, String first, String second, String third, String fourth, String fifth, String sixth) {
		this.kind = kind;
		this.values = new String[] { first, second, third, fourth, fifth, sixth };
	}

	public boolean isSuccessful() {
		return completed && !hasError();
	}

	public boolean isSuccess() {
		return isSuccessful();
	}

	protected String buildQuery() {
		Object[] call = new Object[values.length + 3];
		call[0] = userId;
		call[1] = sessionKey;
		call[2] = String.valueOf(kind);
		System.arraycopy(values, 0, call, 3, values.length);
		return arguments(call);
	}
}
