package os.coders.audio;

/**
 * Stand-in for the native G.722 speech codec. The codec is not on this host; this one passes
 * the bytes through, so an encoded package is one 20 ms frame of 16 kHz, 16-bit mono PCM.
 */
public class G772Codec {
	public final int ENCODED_PACKAGE_SIZE = 640;

	public G772Codec(byte mode) {
	}

	/** The frame of PCM in a package: a copy of it (the pass-through has no use for the flag). */
	public byte[] decode(byte[] encoded, boolean flag) {
		return encoded.clone();
	}

	/** The pass-through codec holds nothing to free. */
	public void destroy() {
	}
}
