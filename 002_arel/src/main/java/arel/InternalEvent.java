package arel;

import java.io.Serializable;

public class InternalEvent implements Serializable {

	/** Event code. */
	private byte mCode = 0;

	/**
	 * Constructor.
	 * 
	 * @param code
	 *            Event code.
	 */
	public InternalEvent(byte code) {
		mCode = code;
	}

	/**
	 * Returns the assigned event code.
	 * 
	 * @return Event code.
	 */
	public byte code() {
		return mCode;
	}

	public static int eventCount = 0;
}
