package os.media.audio;

import java.util.ArrayDeque;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Stand-in for the native media engine's full-duplex call audio. This host has no audio
 * device the engine could use: every 20 ms the duplex hands on one silent microphone frame
 * (16 kHz, 16-bit mono PCM, passed through uncoded), plays (consumes) the next frame given
 * with putAudioStreamMsg, hands on the mix of both, and reports the levels (0..100); once a
 * second it reports whether speech was heard on the microphone, which it never is.
 */
public class AudioDuplex {

	/** Receiver of the duplex's frames and reports. */
	public interface AudioDuplexCallback {
		void AudioDuplex_onAudioLevels(float levelOut, float levelIn);

		void AudioDuplex_onAudioStream(long timeStamp, byte[] audioBuffer, byte encoding);

		void AudioDuplex_onAudioMix(long timeStamp, byte[] audioBuffer);

		void AudioDuplex_onMicVolumeChaged(float newLevel);

		void AudioDuplex_onSpeechDetected(boolean speechDetected);
	}

	/** Bytes in one 20 ms frame of 16 kHz, 16-bit mono PCM. */
	static final int FRAME_SIZE = 640;
	/** The encoding byte of a frame that is plain PCM. */
	static final byte ENCODING_PCM = 0;

	private final ArrayDeque<byte[]> playQueue = new ArrayDeque<byte[]>();
	private AudioDuplexCallback callback = null;
	private Timer timer = null;
	private long startTime = 0;
	private int frameCount = 0;
	private float microphoneVolume = 0.75f;
	private float speakerVolume = 0.75f;
	private boolean microphoneMute = false;
	private boolean speakerMute = false;

	public AudioDuplex(int speakerDeviceId, int microphoneDeviceId) {
	}

	public void setCallback(AudioDuplexCallback callback) {
		this.callback = callback;
	}

	public float getMicrophoneVolume() {
		return microphoneVolume;
	}

	public void setMicrophoneVolume(float volume) {
		microphoneVolume = volume;
	}

	public float getSpeakerVolume() {
		return speakerVolume;
	}

	public void setSpeakerVolume(float volume) {
		speakerVolume = volume;
	}

	/** Automatic gain follows the microphone's level; a silent microphone gives it nothing to adjust. */
	public void adjustMicrophoneAuto(boolean auto) {
	}

	public void setMicrophoneMute(boolean mute) {
		microphoneMute = mute;
	}

	public void setSpeakerMute(boolean mute) {
		speakerMute = mute;
	}

	/** Queues one frame of the far end's audio for playing. */
	public void putAudioStreamMsg(byte[] data) {
		synchronized (playQueue) {
			playQueue.add(data);
		}
	}

	public synchronized void start() {
		if (timer != null) {
			return;
		}
		startTime = System.currentTimeMillis();
		frameCount = 0;
		timer = new Timer("audio duplex", true);
		timer.scheduleAtFixedRate(new TimerTask() {
			public void run() {
				tick();
			}
		}, 0, 20);
	}

	public synchronized void stop() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}

	public void destroy() {
		stop();
		synchronized (playQueue) {
			playQueue.clear();
		}
		callback = null;
	}

	private void tick() {
		AudioDuplexCallback receiver = callback;
		long timeStamp = System.currentTimeMillis() - startTime;
		byte[] played;
		synchronized (playQueue) {
			played = playQueue.poll();
		}
		if (receiver == null) {
			return;
		}
		if (!microphoneMute) {
			receiver.AudioDuplex_onAudioStream(timeStamp, new byte[FRAME_SIZE], ENCODING_PCM);
		}
		byte[] mix = played != null ? played.clone() : new byte[FRAME_SIZE];
		receiver.AudioDuplex_onAudioMix(timeStamp, mix);
		float levelOut = played == null || speakerMute ? 0f : Pcm.level(played) * speakerVolume;
		receiver.AudioDuplex_onAudioLevels(levelOut, 0f);
		if (++frameCount % 50 == 0) {
			receiver.AudioDuplex_onSpeechDetected(false);
		}
	}
}
