package arel;

import java.io.Serializable;

/**
 * The record of one call that goes to the web service (the call's detail record): its id and its
 * text; CallRecordManager keeps the ones still to be sent and the ones sent but not yet confirmed.
 */
public class CallRecord implements Serializable {
	private static final long serialVersionUID = 1L;

	private final String id;
	private final String text;

	public CallRecord(String id, String text) {
		this.id = id;
		this.text = text;
	}

	public String getId() {
		return id;
	}

	public String getText() {
		return text;
	}

	/** The record as the request carries it. */
	@Override
	public String toString() {
		return text;
	}
}
