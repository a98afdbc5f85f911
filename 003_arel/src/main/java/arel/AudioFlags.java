package arel;

/**
 * The run-time flag the audio classes (JitterBuffer) read at the top of their loops; zero, the
 * normal path.
 */
public final class AudioFlags {
	public static int state;

	private AudioFlags() {
	}
}
