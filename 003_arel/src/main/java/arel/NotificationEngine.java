package arel;

/**
 * The notification sounds of part 003: the same sounds, by the same numbers, as the program's
 * sound player CallUtils (1 the camera's shutter, 6 the user is calling, 20 to 31 the dial tones
 * of the keys 0 to 9, * and #), which plays them. The speakers' test rings on the chosen output
 * device until it is stopped.
 */
public class NotificationEngine {
	/** The sound the speakers' test plays: someone is calling (it rings until stopped). */
	private static final byte TEST_SOUND = 5;

	private static NotificationEngine engine = null;

	private NotificationEngine() {
	}

	public static synchronized NotificationEngine getNotificationEngine() {
		if (engine == null) {
			engine = new NotificationEngine();
		}
		return engine;
	}

	/** A sound by its number; with repeat the ringing sounds ring until stopped. */
	public void playNotification(byte id, boolean repeat) {
		if (repeat) {
			CallUtils.playSound(id);
		} else {
			CallUtils.playSoundOnce(id);
		}
	}

	/** The dial tone of a key (20 to 31), when the key sounds are switched on in the settings. */
	public void playPhoneKeyNotification(byte key, boolean enabled, boolean once) {
		if (enabled) {
			CallUtils.playDtmf(key);
		}
	}

	/** Stops the ringing of the user's outgoing call. */
	public void stopPhoneOutCallNotify() {
		CallUtils.stopRinging();
	}

	/** Rings on the output device; the device's number is the test's handle (null: not started). */
	public Object startSpeackersTest(int deviceId) {
		if (deviceId == 0) {
			return null;
		}
		CallUtils.playSound(TEST_SOUND);
		return Integer.valueOf(deviceId);
	}

	public void stopSpeackersTest() {
		CallUtils.stopAudioTest();
	}
}
