package arel;

/**
 * Request of type 1 that carries a name and a value, both set at construction and readable through
 * getters.
 */
class NameValueRequest extends TypedRequest {
	private String name = null;
	private String value = null;
	private boolean closed = false;

	public NameValueRequest(final String name, final String value) {
		super((byte) 1);
		this.name = name;
		this.value = value;
		this.closed = false;
		if (Config2.state != 0) {
			NoticeQueue.loopGuard += 1;
		}
	}

	public String getName() {
		return this.name;
	}

	public String getValue() {
		return this.value;
	}
}
