package arel;

/**
 * Where a recorded call played back by a RecordingSession goes as a movie: the encoded sound
 * frames of its sound track (Timeline: writeEncoded, endFrame at the end of each step) and the
 * encoded pictures (sendFrame, with whether the picture is a key frame).
 */
public interface VideoSink {
	void writeEncoded(byte[] frame);

	void endFrame();

	void sendFrame(byte[] frame, boolean keyFrame);
}
