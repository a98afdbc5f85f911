package arel;

import java.util.ArrayList;

/**
 * The request that sends call records to the web service; the records it carries are also what
 * the Registry keeps until the service took them.
 */
public abstract class CdrsInfo extends ListRequest {
	private ArrayList records = null;

	public CdrsInfo(ArrayList records) {
		super(records);
		this.records = records;
	}

	public void setRecords(ArrayList records) {
		this.records = records;
	}

	/** The records as the Registry saves them. */
	public Object toRecordData() {
		return records == null ? new ArrayList() : new ArrayList(records);
	}
}
