package arel;

/** A call to the web service at an address, with a path and a method code; its callback is told the result. */
public abstract class HttpTask extends BaseRequest {

	protected final String url;
	protected final String path;
	protected final byte method;

	public HttpTask(String url, String path, byte method) {
		this.url = url;
		this.path = path;
		this.method = method;
		params = call(new String[] { url, path, String.valueOf(method) });
	}
}
