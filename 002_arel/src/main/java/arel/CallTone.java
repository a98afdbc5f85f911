package arel;

/**
 * The ringing of an incoming call: the "someone is calling" sound repeats until the call is
 * answered, declined or given up.
 */
class CallTone {
	/** The sound that tells of an incoming call. */
	static final byte SOMEONE_CALLING = 5;

	private static boolean ringing = false;

	static synchronized void start() {
		if (ringing) {
			return;
		}
		ringing = true;
		CallUtils.playSound(SOMEONE_CALLING);
	}

	static synchronized void stop() {
		if (!ringing) {
			return;
		}
		ringing = false;
		CallUtils.stopRinging();
	}

	static synchronized boolean isRinging() {
		return ringing;
	}
}
