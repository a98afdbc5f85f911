package arel;

/** Asks the web service about the name it is given; the reply says whether it went well. */
public abstract class AsyncRequest extends BaseRequest {

	protected final String name;

	public AsyncRequest(String name) {
		this.name = name;
		params = call(new String[] { name });
	}
}
