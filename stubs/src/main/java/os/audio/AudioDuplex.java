package os.audio;

import java.util.Arrays;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Stand-in for the native audio layer's full-duplex speech device. This host has no audio
 * hardware the layer could use: once started, every 20 ms the duplex asks getNextAudioFrame
 * for the next frame to play (16 kHz, 16-bit mono PCM, 640 bytes) and consumes it, captures
 * a silent frame, and hands both to inputEvent with the levels in dB (-100 for silence) and
 * the played frame (the mix with the silent input) to forRecord.
 */
public class AudioDuplex {
	static final int FRAME_SIZE = 640;

	private Timer timer = null;

	public AudioDuplex() {
	}

	public synchronized void start() {
		if (timer != null) {
			return;
		}
		timer = new Timer("speech duplex", true);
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

	private void tick() {
		byte[] played = new byte[FRAME_SIZE];
		int length = getNextAudioFrame(FRAME_SIZE, played);
		if (length < FRAME_SIZE) {
			Arrays.fill(played, Math.max(length, 0), FRAME_SIZE, (byte) 0);
		}
		byte[] captured = new byte[FRAME_SIZE];
		inputEvent(captured, played, false, length > 0, -100f, Level.decibels(played));
		forRecord(played);
	}

	/** Fills buffer with up to frameSize bytes to play and tells how many it gave. */
	protected int getNextAudioFrame(int frameSize, byte[] buffer) {
		return 0;
	}

	/** Receives the mix of the captured and the played frame. */
	protected void forRecord(byte[] samples) {
	}

	/**
	 * Receives a captured frame and the frame played with it, whether voice was heard in the
	 * capture, whether a frame was played, and the input and output levels in dB.
	 */
	protected void inputEvent(byte[] samples, byte[] reference, boolean voiceActive, boolean playing,
			float inputLevel, float outputLevel) {
	}
}
