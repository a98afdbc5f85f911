package arel;

/** Sends a text to the web service; the reply's text is the result. */
public abstract class TextRequest extends BaseRequest {

	protected final String text;

	public TextRequest(String text) {
		this.text = text;
		params = call(new String[] { text });
	}
}
