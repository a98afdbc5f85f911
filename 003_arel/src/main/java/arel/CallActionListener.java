/*
 * Reacts to a call action for the peer selected in AppController. It returns at once when the
 * session manager is busy or already holds a session with that peer. Otherwise it clears a
 * matching pending peer, stops the incoming-call ringer, logs the call with its start time, sends
 * three messages to the peer and shows the call panel. Any exception is swallowed, so a failure
 * part way through leaves the earlier steps done.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CallActionListener implements ActionListener {
	/**
	 * Used only in the console line; every message goes to the peer selected in AppController, not
	 * to this name.
	 */
	final String peerName;
	final AppController owner;
	private static final String[] strings;

	CallActionListener(final AppController appController,
			final String peerName) {
		this.owner = appController;
		this.peerName = peerName;
	}

	public void actionPerformed(final ActionEvent e) {
		try {
			// A busy manager or an existing session with the selected peer means a call is already
			// under way, so the action does nothing.
			if (AppController.getSessionManager(this.owner).isBusy()
					|| (AppController.getSessionManager(this.owner) != null && AppController
							.getSessionManager(this.owner).getSession(
									AppController.getSelectedPeer().name) != null)) {
				return;
			}
			// The pending peer is cleared only when it matches the selected peer's name, ignoring
			// case.
			if ((AppController.getSessionManager(this.owner).getPendingPeer() != null)
					&& AppController.getSessionManager(this.owner).getPendingPeer().equalsIgnoreCase(
							AppController.getSelectedPeer().name)) {
				AppController.getSessionManager(this.owner).setPendingPeer(null);
			}

			System.err.println(strings[1] + this.peerName + strings[0]);
			AppController.getRinger(this.owner).stopIncommingCallNotify();
			// setCallStart stores the current time, and its return value is logged with call type
			// 1.
			AppController.logCall((short) 1, AppController.getSelectedPeer().name,
					AppController.setCallStart(this.owner, System.currentTimeMillis()));
			// Status 2, then a buffered record, then the call message are sent to the same peer in
			// this order.
			AppController.getSessionManager(this.owner)
					.send(AppController.getSelectedPeer().name,
							new StatusMessage((byte) 2));
			AppController.getSessionManager(this.owner)
					.send(AppController.getSelectedPeer().name, new BufferedRecord());
			AppController.getSessionManager(this.owner)
					.send(AppController.getSelectedPeer().name, new CallMessage());

			AppController.getCallPanel().showPanel();
			AppController.getCallPanel().updatePanel();

			Contact c = AccountSession.getInstance().findContact(
					AppController.getSelectedPeer().name);
			// The contact is shown only if the peer is a known contact and the contact panel
			// exists.
			if ((c != null) && (AppController.getContactPanel(this.owner) != null)) {
				AppController.getContactPanel(this.owner).showContact(c);
			}
		} catch (Exception ex) {
		}
	}

	static {
		String[] decoded = new String[2];

		// decode the obfuscated strings with a 5-character XOR key
		char[] chars = "".toCharArray();
		int index = 0;
		do {
			chars[index] = (char) (chars[index] ^ ((index % 5 == 0) ? 6 : (index % 5 == 1) ? 28 : (index % 5 == 2) ? 113 : (index % 5 == 3) ? 'G' : 'C'));
			index++;
		} while (index < chars.length);
		decoded[0] = new String(chars).intern();

		chars = "".toCharArray();
		index = 0;
		do {
			chars[index] = (char) (chars[index] ^ ((index % 5 == 0) ? 6 : (index % 5 == 1) ? 28 : (index % 5 == 2) ? 113 : (index % 5 == 3) ? 'G' : 'C'));
			index++;
		} while (index < chars.length);
		decoded[1] = new String(chars).intern();

		strings = decoded;
	}
}
