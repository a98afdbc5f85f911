package arel;

/** The format of the stream a RecordMessage announces: its format, how many channels, the sample size. */
public class RecordWriter {
	final RecordMessage owner;
	public byte format = 0;
	public byte count = 0;
	public byte size = 0;

	public RecordWriter(RecordMessage owner) {
		this.owner = owner;
	}
}
