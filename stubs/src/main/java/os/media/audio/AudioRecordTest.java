package os.media.audio;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Stand-in for the native media engine's microphone test. This host has no microphone the
 * engine could open: while started, the test reports the level of the silent frames it
 * captures (0 on the 0..100 scale) every 100 ms.
 */
public class AudioRecordTest {

	/** Receiver of the test's level reports. */
	public interface AudioRecordTestCallback {
		void AudioRecordTest_onAudioLevel(float level);
	}

	private AudioRecordTestCallback callback = null;
	private Timer timer = null;
	private float microphoneVolume = 0.75f;

	public AudioRecordTest(int microphoneDeviceId) {
	}

	public void setCallback(AudioRecordTestCallback callback) {
		this.callback = callback;
	}

	public float getMicrophoneVolume() {
		return microphoneVolume;
	}

	public void setMicrophoneVolume(float volume) {
		microphoneVolume = volume;
	}

	public synchronized void start() {
		if (timer != null) {
			return;
		}
		timer = new Timer("microphone test", true);
		timer.scheduleAtFixedRate(new TimerTask() {
			public void run() {
				AudioRecordTestCallback receiver = callback;
				if (receiver != null) {
					receiver.AudioRecordTest_onAudioLevel(Pcm.level(new byte[AudioDuplex.FRAME_SIZE]) * microphoneVolume);
				}
			}
		}, 0, 100);
	}

	public synchronized void stop() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}

	public void release() {
		stop();
		callback = null;
	}
}
