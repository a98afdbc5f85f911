package os.audio.mp3;

/**
 * Stand-in for the native audio layer's MP3 player's source and listener (see MP3Playback).
 */
public interface MP3PlaybackListener {
	/** The output device to play on. */
	int getDeviceId();

	void started();

	boolean isEOF();

	/** The frame at the given index, null when there is none. */
	byte[] get(int index);

	/** The frame at the given index has been played. */
	void signal(int index);

	void end();
}
