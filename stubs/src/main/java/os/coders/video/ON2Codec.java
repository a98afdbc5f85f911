package os.coders.video;

/**
 * Stand-in for the native On2 video decoder. The codec is not on this host; this one passes
 * the frames through: decode gives a copy of what it is handed.
 */
public class ON2Codec {
	public ON2Codec(byte mode, int width, int height, int frameRate, int keyFrameInterval, int bitRate) {
	}

	public byte[] decode(byte[] encoded) {
		return encoded == null ? null : encoded.clone();
	}

	/** The pass-through codec holds nothing to free. */
	public void destroyCodec() {
	}
}
