package arel;

/** Asks the web service about the value it is given; its listener is told the result. */
public abstract class RequestHandler extends BaseRequest {

	protected final String value;

	public RequestHandler(String value) {
		this.value = value;
		params = call(new String[] { value });
	}
}
