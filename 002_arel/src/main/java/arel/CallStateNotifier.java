package arel;

/**
 * The state of the phone call of a video call: the call bar shows who is called and how far the
 * call got; reset forgets it when a new phone call opens.
 */
class CallStateNotifier {
	private static String localName = null;
	private static String remoteName = null;
	private static short state = 0;

	static synchronized void reset() {
		localName = null;
		remoteName = null;
		state = 0;
	}

	static void notifyState(String local, String remote, short newState) {
		synchronized (CallStateNotifier.class) {
			localName = local;
			remoteName = remote;
			state = newState;
		}
		VideoCallWindow w = VideoCallController.getVideoCallWindow();
		if (w != null && w.mVideoCallBar != null) {
			w.mVideoCallBar.updatePhoneCallingMessage(remote, local, remote, newState, 0);
		}
	}

	static synchronized short getState() {
		return state;
	}

	static synchronized String getRemoteName() {
		return remoteName;
	}
}
