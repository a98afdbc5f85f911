package arel;

/** A call to the web service of a kind given by its code. */
public abstract class TypedRequest extends BaseRequest {

	protected final byte type;

	public TypedRequest(byte type) {
		this.type = type;
		params = call(new String[] { String.valueOf(type) });
	}
}
