package os.audio.dsp;

import os.audio.Level;

/**
 * Stand-in for the native audio layer's signal-activity meter: a frame of 16-bit PCM in the
 * host's byte order has signal when its RMS level is above -50 dB of full scale.
 */
public class JLevelMeter {
	static final float ACTIVITY_THRESHOLD_DB = -50f;

	private JLevelMeter() {
	}

	public static JLevelMeter getLevelMeter() {
		return new JLevelMeter();
	}

	public boolean getSignalActivity(byte[] frame) {
		return frame != null && Level.decibels(frame) > ACTIVITY_THRESHOLD_DB;
	}

	/** The meter holds nothing to free. */
	public void destroyLevelMeter() {
	}
}
