package arel;

/**
 * A timed media packet of a recording (SentPacket is the sound one): its time stamp, its place in
 * the stream, its bytes and its kind.
 */
public class SettingsBase {
	public long timestamp = 0;
	public int index = 0;
	public byte[] data = null;
	public int kind = -1;

	public SettingsBase() {
	}

	public SettingsBase(long timestamp, int index, byte[] data) {
		this.timestamp = timestamp;
		this.index = index;
		this.data = data;
	}
}
