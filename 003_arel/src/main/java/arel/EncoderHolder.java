package arel;

/**
 * An encoder a RecordingSession may hold beside its own (RecordingSession.release lets it go);
 * the session sets none.
 */
class EncoderHolder {
	public void release() {
	}
}
