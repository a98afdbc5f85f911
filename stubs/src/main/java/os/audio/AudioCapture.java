package os.audio;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Stand-in for the native audio layer's voice-activity capture. This host has no
 * microphone the layer could open: once created on the input device and started, the
 * capture hands a silent 20 ms frame (16 kHz, 16-bit mono PCM) to captured every 20 ms,
 * with no voice activity and a level of -100 dB.
 */
public class AudioCapture {
	static final int FRAME_SIZE = 640;

	private Timer timer = null;
	private boolean created = false;

	public AudioCapture() {
	}

	/** Opens the capture on a device; false when it is not an input device. */
	public boolean create(int deviceId) {
		created = deviceId == OSAudioManager.INPUT_ID;
		return created;
	}

	public synchronized void start() {
		if (!created || timer != null) {
			return;
		}
		timer = new Timer("audio capture", true);
		timer.scheduleAtFixedRate(new TimerTask() {
			public void run() {
				captured(new byte[FRAME_SIZE], false, -100f);
			}
		}, 0, 20);
	}

	public synchronized void stop() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		created = false;
	}

	/** Receives each captured frame, whether voice was heard in it, and its level in dB. */
	protected void captured(byte[] frame, boolean voiceActive, float levelDb) {
	}
}
