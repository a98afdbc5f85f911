package arel;

/**
 * A timed video packet of a recording: its coded bytes (payload) and, once decoded, its picture (frame).
 */
public class VideoPacket extends SettingsBase {
	public byte[] payload = null;
	public byte[] frame = null;

	public int getSize() {
		return payload == null ? 0 : payload.length;
	}
}
