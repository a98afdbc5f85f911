/*
 * Background loop that keeps a call session's message log and flags up to date while the session
 * runs. It first logs a start line and marks the session ready but not connected. Then, about once
 * a second, it logs a retry sequence around a configured pause whenever the session is not in a
 * call. When no video call is active, it checks whether the timeout has passed for a call in
 * status 2 or 3, and if so refreshes the call and then starts or finishes the session. On a normal
 * exit it marks the session ready again.
 */
package arel;

class SessionPollingThread extends Thread {

	final CallSession owner;

	SessionPollingThread(CallSession sess, String threadName) {
		super(threadName);
		this.owner = sess;
	}

	@Override
	public void run() {
		// The flag is read once when the thread starts, so later changes to
		// CallSession.bypassChecks do not affect a running loop. When the flag is set, the loop
		// returns after its first isRunning check and skips the final setReady.
		boolean bypass = CallSession.bypassChecks;
		try
		{
			// These three calls run before the loop, so the session is flagged ready and
			// disconnected even if isRunning is already false.
			CallSession.appendMessage(owner, strings[3]);
			CallSession.setReady(owner, true);
			CallSession.setConnected(owner, false);
			while (CallSession.isRunning(owner)) {
				boolean inCall = CallSession.isInCall(owner);
				if (bypass)
					return;
				// The pause uses owner.config.retryDelay as the Thread.sleep time in milliseconds.
				// An interrupt during the pause throws out to the outer catch and ends the loop.
				if (!inCall) {
					CallSession.appendMessage(owner, strings[1]);
					CallSession.appendMessage(owner, strings[6]);
					CallSession.appendMessage(owner, strings[5]);
					sleep(owner.config.retryDelay);
					CallSession.appendMessage(owner, "\n");
					CallSession.appendMessage(owner, strings[2]);
					CallSession.appendMessage(owner, strings[4]);
					CallSession.appendMessage(owner, strings[5]);
				}
				// The in-call flag is overwritten with VideoCallController's global state, so the
				// timeout branch below depends on that controller rather than on the session's own
				// flag.
				inCall = VideoCallController.isCallActive();
				if (!inCall) {
					try {
						// Only act once the timeout has been reached and the call is in state 2 or 3
						if (CallSession.getElapsedTime(owner) >= CallSession.getTimeout(owner)) {
							if ((CallSession.getCallStatus(owner) == 2)
									|| (CallSession.getCallStatus(owner) == 3)) {
								CallSession.refreshCall(owner, false, true);
								if (CallSession.getSessionState(owner) == 0) {
									if (CallSession.isSessionReady(owner)
											&& !CallSession.isSessionStarted(owner)) {
										owner.startSession();
									}
								} else {
									owner.finish(true);
								}
							}
						}
					} catch (final Exception exp) {
						// Failures in the timeout branch are printed and caught here, so the loop
						// still logs the callee lines and refreshes the display.
						exp.printStackTrace();
					}
					// The callee name is logged twice, once through the session's formatter and
					// once appended to strings[0]. The display is then redrawn.
					CallSession.appendMessage(owner, CallSession.getFormatter(owner).format(CallSession.getCalleeName(owner)));
					CallSession.appendMessage(owner, strings[0] + CallSession.getCalleeName(owner));
					CallSession.getDisplay(owner).refresh();
				}
				// Sets the polling rate at about one pass per second.
				sleep(1000);
				if (bypass)
					break;
			}
		} catch (final Exception exp) {
			// Any escaping exception, including an interrupt during either sleep, ends the loop
			// and is printed. Control still reaches the setReady call below.
			exp.printStackTrace();
		}
		CallSession.setReady(owner, true);
	}
	static {
		// Built once when the class loads. Each of the seven entries is derived character by
		// character with an XOR mask chosen by position modulo 5: 0xd, 4, 0x78, 0x5d and 0x26.
		// Indexes 0 to 6 are the log texts that run uses.
		String arelString[] = new String[7];
		char ac[] = "".toCharArray();
		int i = ac.length;
		for (int j = 0; i > j; j++) {
			char c = ac[j];
			switch (j % 5) {
			case 0:
				ac[j] = (char) (c ^ 0xd);
				break;
			case 1:
				ac[j] = (char) (c ^ 4);
				break;
			case 2:
				ac[j] = (char) (c ^ 0x78);
				break;
			case 3:
				ac[j] = (char) (c ^ 0x5d);
				break;
			default:
				ac[j] = (char) (c ^ 0x26);
				break;
			}
		}

		arelString[0] = (new String(ac)).intern();
		char ac1[] = "".toCharArray();
		int k = ac1.length;
		for (int l = 0; k > l; l++) {
			char c1 = ac1[l];
			switch (l % 5) {
			case 0:
				ac1[l] = (char) (c1 ^ 0xd);
				break;
			case 1:
				ac1[l] = (char) (c1 ^ 4);
				break;
			case 2:
				ac1[l] = (char) (c1 ^ 0x78);
				break;
			case 3:
				ac1[l] = (char) (c1 ^ 0x5d);
				break;
			default:
				ac1[l] = (char) (c1 ^ 0x26);
				break;
			}
		}

		arelString[1] = (new String(ac1)).intern();
		char ac2[] = "".toCharArray();
		int i1 = ac2.length;
		for (int j1 = 0; i1 > j1; j1++) {
			char c2 = ac2[j1];
			switch (j1 % 5) {
			case 0:
				ac2[j1] = (char) (c2 ^ 0xd);
				break;
			case 1:
				ac2[j1] = (char) (c2 ^ 4);
				break;
			case 2:
				ac2[j1] = (char) (c2 ^ 0x78);
				break;
			case 3:
				ac2[j1] = (char) (c2 ^ 0x5d);
				break;
			default:
				ac2[j1] = (char) (c2 ^ 0x26);
				break;
			}
		}

		arelString[2] = (new String(ac2)).intern();
		char ac3[] = "".toCharArray();
		int k1 = ac3.length;
		for (int l1 = 0; k1 > l1; l1++) {
			char c3 = ac3[l1];
			switch (l1 % 5) {
			case 0:
				ac3[l1] = (char) (c3 ^ 0xd);
				break;
			case 1:
				ac3[l1] = (char) (c3 ^ 4);
				break;
			case 2:
				ac3[l1] = (char) (c3 ^ 0x78);
				break;
			case 3:
				ac3[l1] = (char) (c3 ^ 0x5d);
				break;
			default:
				ac3[l1] = (char) (c3 ^ 0x26);
				break;
			}
		}

		arelString[3] = (new String(ac3)).intern();
		char ac4[] = "".toCharArray();
		int i2 = ac4.length;
		for (int j2 = 0; i2 > j2; j2++) {
			char c4 = ac4[j2];
			switch (j2 % 5) {
			case 0:
				ac4[j2] = (char) (c4 ^ 0xd);
				break;
			case 1:
				ac4[j2] = (char) (c4 ^ 4);
				break;
			case 2:
				ac4[j2] = (char) (c4 ^ 0x78);
				break;
			case 3:
				ac4[j2] = (char) (c4 ^ 0x5d);
				break;
			default:
				ac4[j2] = (char) (c4 ^ 0x26);
				break;
			}
		}

		arelString[4] = (new String(ac4)).intern();
		char ac5[] = "".toCharArray();
		int k2 = ac5.length;
		for (int l2 = 0; k2 > l2; l2++) {
			char c5 = ac5[l2];
			switch (l2 % 5) {
			case 0:
				ac5[l2] = (char) (c5 ^ 0xd);
				break;
			case 1:
				ac5[l2] = (char) (c5 ^ 4);
				break;
			case 2:
				ac5[l2] = (char) (c5 ^ 0x78);
				break;
			case 3:
				ac5[l2] = (char) (c5 ^ 0x5d);
				break;
			default:
				ac5[l2] = (char) (c5 ^ 0x26);
				break;
			}
		}

		arelString[5] = (new String(ac5)).intern();
		char ac6[] = "".toCharArray();
		int i3 = ac6.length;
		for (int j3 = 0; i3 > j3; j3++) {
			char c6 = ac6[j3];
			switch (j3 % 5) {
			case 0:
				ac6[j3] = (char) (c6 ^ 0xd);
				break;
			case 1:
				ac6[j3] = (char) (c6 ^ 4);
				break;
			case 2:
				ac6[j3] = (char) (c6 ^ 0x78);
				break;
			case 3:
				ac6[j3] = (char) (c6 ^ 0x5d);
				break;
			default:
				ac6[j3] = (char) (c6 ^ 0x26);
				break;
			}
		}

		arelString[6] = (new String(ac6)).intern();
		strings = arelString;
	}

	private static final String strings[];
}
