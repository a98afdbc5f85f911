package os.coders.video;

/**
 * Stand-in for the native On2 video codec's encoded frame (see ON26Codec): the frame's bytes
 * and whether it is a key frame.
 */
public class On26EncodedData {
	public byte[] VIDEO_ENCODED;
	public boolean IS_KEY_FRAME;

	On26EncodedData(byte[] encoded, boolean keyFrame) {
		VIDEO_ENCODED = encoded;
		IS_KEY_FRAME = keyFrame;
	}
}
