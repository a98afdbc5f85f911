package os.coders.video;

/**
 * Stand-in for the native On2 video codec. The codec is not on this host; this one passes
 * the frames through: encode gives a copy of the frame's bytes as a key frame, decode gives
 * a copy of what it is handed.
 */
public class ON26Codec {
	public ON26Codec() {
	}

	public void create(byte mode, int width, int height, int frameRate, int keyFrameInterval, int bufferSize) {
	}

	public On26EncodedData encode(byte[] frame, byte flags) {
		return new On26EncodedData(frame.clone(), true);
	}

	public byte[] decode(byte[] encoded) {
		return encoded == null ? null : encoded.clone();
	}

	/** The pass-through codec keeps no state between frames to reset or free. */
	public void reset() {
	}

	public void resetEncoder() {
	}

	public void resetDecoder() {
	}

	public void destroy() {
	}
}
