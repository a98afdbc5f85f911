/*
 * Handles the hang-up action for the contact that AppController reports as current. It prints a
 * trace line, then returns without doing anything while the call manager is busy or already holds
 * a call for that contact. Otherwise it clears a matching pending caller and stops the
 * incoming-call notice. It then logs the event, sends three messages to the contact in a fixed
 * order, and stops and hides the call window. Exceptions from any step end the handler silently,
 * so the steps after the failing one do not run.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HangupListener implements ActionListener {

	final AppController owner;
	/**
	 * Two masked fragments print around the contact id in the trace line. They are unmasked once,
	 * when the class loads.
	 */
	private static final String[] strings = new String[]{
  	      decode(""),
  	      decode("")
  	 };

	// strings are stored XOR-masked with a five-value key
	private static String decode(String masked) {
		char[] chars = masked.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 117;
				break;
			case 1:
				key = 96;
				break;
			case 2:
				key = 127;
				break;
			case 3:
				key = 34;
				break;
			default:
				key = 47;
				break;
			}
			// XOR undoes itself, so running the same key sequence over a masked string restores
			// it, and masking works the same way.
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

	HangupListener(AppController owner) {
		this.owner = owner;
	}

	public void actionPerformed(ActionEvent e) {
		try {
			System.err.println(strings[0] + AppController.getCurrentContact().id
					+ strings[1]);
			// A busy manager, or an existing call for the current contact, makes this click a
			// no-op.
			if (AppController.getCallManager(owner).isBusy()
					|| (AppController.getCallManager(owner) != null && AppController
							.getCallManager(owner).getCall(AppController.getCurrentContact().id) != null)) {
				return;
			}

			// The pending caller is cleared only when it equals the current contact id, ignoring
			// case. A different pending caller is left in place.
			if (AppController.getCallManager(owner).getPendingCaller() != null
					&& AppController.getCallManager(owner).getPendingCaller().equalsIgnoreCase(
							AppController.getCurrentContact().id)) {
				AppController.getCallManager(owner).setPendingCaller(null);
			}
			AppController.getNotifier(owner).stopIncommingCallNotify();

			// setHangupTime runs with the current time before logEvent, and its result becomes
			// logEvent's third argument.
			AppController.logEvent((short) 3, AppController.getCurrentContact().id,
					AppController.setHangupTime(owner, System.currentTimeMillis()));
			// The status message, the record and the hangup message go to the same contact, in
			// this order.
			AppController
					.getCallManager(owner)
					.send(AppController.getCurrentContact().id, new StatusMessage((byte) (2)));

			AppController.getCallManager(owner).send(AppController.getCurrentContact().id,
					new BufferedRecord());
			AppController.getCallManager(owner).send(AppController.getCurrentContact().id, new HangupMessage());
			// The window is torn down only after all three sends have returned without an
			// exception.
			AppController.getCallWindow().stopTimer();
			AppController.getCallWindow().hideWindow();
		} catch (Exception ex) {

		}
	}
}
