package os.audio.mp3;

/**
 * Stand-in for the native audio layer's MP3 player. This host has no output device the
 * layer could play on: once started, the player tells its listener so, then takes one frame
 * after the other from it, consumes each in the time an MP3 frame lasts (1152 samples at
 * 44.1 kHz, about 26 ms) and signals it played, until the listener is at its end or gives
 * no frame, and then reports the end. stopPlayback ends the playing without the report.
 */
public class MP3Playback {
	static final long FRAME_MILLIS = 26;

	private volatile Thread worker = null;

	public MP3Playback() {
	}

	public synchronized void startPlayback(final MP3PlaybackListener listener) {
		if (worker != null) {
			return;
		}
		worker = new Thread("mp3 playback") {
			public void run() {
				play(this, listener);
			}
		};
		worker.setDaemon(true);
		worker.start();
	}

	private void play(Thread self, MP3PlaybackListener listener) {
		listener.started();
		int index = 0;
		try {
			while (worker == self) {
				if (listener.isEOF()) {
					break;
				}
				byte[] frame = listener.get(index);
				if (frame == null) {
					break;
				}
				Thread.sleep(FRAME_MILLIS);
				if (worker != self) {
					return;
				}
				listener.signal(index);
				index++;
			}
		} catch (InterruptedException stopped) {
			return;
		}
		if (worker == self) {
			worker = null;
			listener.end();
		}
	}

	public void stopPlayback() {
		Thread playing;
		synchronized (this) {
			playing = worker;
			worker = null;
		}
		if (playing != null && playing != Thread.currentThread()) {
			playing.interrupt();
		}
	}
}
