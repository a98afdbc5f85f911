package arel;

import java.io.Serializable;

/**
 * One record of an {@link ObjectStreamFile}: what kind of record it is and what it holds (a user
 * interface event, kind 0).
 */
public class DataWrapper implements Serializable {

	private static final long serialVersionUID = 1L;

	public byte type;
	public Object data;

	public DataWrapper(byte type, Object data) {
		this.type = type;
		this.data = data;
	}
}
