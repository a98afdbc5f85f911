package arel;

/**
 * A record of a recorded stream as FileCacheStore reads it back: the kind byte and data of a DataWrapper and the
 * time it was written.
 */
public class DataRecord extends DataWrapper {

	private static final long serialVersionUID = 1L;

	public long timestamp;

	public DataRecord(byte type, long timestamp, Object data) {
		super(type, data);
		this.timestamp = timestamp;
	}
}
